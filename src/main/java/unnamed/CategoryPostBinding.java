/*
 * Holds the views of a category's post list, found once by id under root. They are the toolbar,
 * the pull-to-refresh container, the scroll view, two loading placeholders, an empty-state
 * container, the list and a bottom progress bar.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velrito.startupideas.R;

/** Binding of activity_category_post_layout. */
public class CategoryPostBinding extends SimpleBinding {
    public final ToolbarBinding incToolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView scrollView;
    /**
     * Both placeholders use ProgressLayoutBinding; they differ only in which view,
     * grid_placeholder or linear_placeholder, each one wraps.
     */
    public final ProgressLayoutBinding gridPlaceholder;
    public final ProgressLayoutBinding linearPlaceholder;
    public final FrameLayout noDataContainer;
    public final RecyclerView postsRecyclerView;
    /**
     * A separate ProgressBar from the two placeholders, looked up by load_more_progress.
     */
    public final ProgressBar loadMoreProgress;

    public CategoryPostBinding(View root) {
        super(root);
        incToolbar = new ToolbarBinding(root.findViewById(R.id.inc_toolbar));
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        scrollView = root.findViewById(R.id.scroll_view);
        gridPlaceholder = new ProgressLayoutBinding(root.findViewById(R.id.grid_placeholder));
        linearPlaceholder = new ProgressLayoutBinding(root.findViewById(R.id.linear_placeholder));
        noDataContainer = root.findViewById(R.id.no_data_container);
        postsRecyclerView = root.findViewById(R.id.posts_recycler_view);
        loadMoreProgress = root.findViewById(R.id.load_more_progress);
    }
}
