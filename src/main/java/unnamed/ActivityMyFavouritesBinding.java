/*
 * Holds the favourites screen's views, each looked up once by id under root; the toolbar is
 * wrapped in its own binding. An id the layout lacks leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.velrito.startupideas.R;

/** Binding of activity_my_favourites_layout. */
public class ActivityMyFavouritesBinding extends SimpleBinding {
    public final ToolbarBinding toolbarLayout;
    public final FrameLayout emptyLayout;
    public final RecyclerView recyclerView;

    public ActivityMyFavouritesBinding(View root) {
        super(root);
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
        emptyLayout = root.findViewById(R.id.empty_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
