/*
 * Holds the category list screen's views, each found once by id under root. The toolbar and
 * loading indicator are nested bindings over the inc_toolbar and loading_layout views, alongside
 * the list itself.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.velrito.startupideas.R;

/** Binding of activity_category_list_layout. */
public class CategoryBinding extends SimpleBinding {
    public final ToolbarBinding incToolbar;
    public final RecyclerView categoryList;
    public final ProgressLayoutBinding loadingLayout;

    public CategoryBinding(View root) {
        super(root);
        incToolbar = new ToolbarBinding(root.findViewById(R.id.inc_toolbar));
        categoryList = root.findViewById(R.id.category_list);
        loadingLayout = new ProgressLayoutBinding(root.findViewById(R.id.loading_layout));
    }
}
