/*
 * Holds the search screen's views, each looked up once by id under root. The search bar and
 * progress indicator are nested bindings; the rest are plain views, and an id the layout lacks
 * leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.velrito.startupideas.R;

/** Binding of activity_search_post_layout. */
public class ActivitySearchPostLayoutBinding extends SimpleBinding {
    public final SearchBarBinding searchBar;
    public final NestedScrollView scrollView;
    public final ProgressLayoutBinding progressLayout;
    public final FrameLayout messageContainer;
    public final RecyclerView recyclerView;
    public final ProgressBar loadMoreProgress;

    public ActivitySearchPostLayoutBinding(View root) {
        super(root);
        // The search bar is a nested binding over the search_bar view, so its inner controls are
        // reached through it.
        searchBar = new SearchBarBinding(root.findViewById(R.id.search_bar));
        scrollView = root.findViewById(R.id.scroll_view);
        progressLayout = new ProgressLayoutBinding(root.findViewById(R.id.progress_layout));
        messageContainer = root.findViewById(R.id.message_container);
        recyclerView = root.findViewById(R.id.recycler_view);
        loadMoreProgress = root.findViewById(R.id.load_more_progress);
    }
}
