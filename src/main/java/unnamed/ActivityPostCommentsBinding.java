/*
 * Holds the comments screen's views: toolbar, scroll area, placeholder, empty-state container,
 * list, a second progress bar and the add-comment button. All lookups happen once in the
 * constructor, searching under root, and a missing id leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrito.startupideas.R;

/** Binding of activity_post_comments_layout. */
public class ActivityPostCommentsBinding extends SimpleBinding {
    public final ToolbarBinding toolbarLayout;
    public final NestedScrollView nestedScrollView;
    /**
     * Wrapped in ShimmerLayoutBinding, so its inner views are reached through that object rather
     * than from here.
     */
    public final ShimmerLayoutBinding shimmerLayout;
    public final FrameLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar loadMoreProgress;
    public final FloatingActionButton addCommentButton;

    public ActivityPostCommentsBinding(View root) {
        super(root);
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
        nestedScrollView = root.findViewById(R.id.nested_scroll_view);
        shimmerLayout = new ShimmerLayoutBinding(root.findViewById(R.id.shimmer_layout));
        emptyLayout = root.findViewById(R.id.empty_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        loadMoreProgress = root.findViewById(R.id.load_more_progress);
        addCommentButton = root.findViewById(R.id.add_comment_button);
    }
}
