/*
 * Holds the subcategory list screen's toolbar, list and loading indicator. Each is found once by
 * id under root, and the toolbar and loading indicator are wrapped as nested bindings.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.velrito.startupideas.R;

/** Binding of activity_subcategory_list_layout. */
public class ActivitySubcategoryListLayoutBinding extends SimpleBinding {
    public final ToolbarBinding toolbarLayout;
    public final RecyclerView recyclerView;
    public final ProgressLayoutBinding progressLayout;

    public ActivitySubcategoryListLayoutBinding(View root) {
        super(root);
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
        recyclerView = root.findViewById(R.id.recycler_view);
        progressLayout = new ProgressLayoutBinding(root.findViewById(R.id.progress_layout));
    }
}
