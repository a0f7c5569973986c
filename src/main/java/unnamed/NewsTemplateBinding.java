/*
 * Gathers the home screen's views: the drawer, its navigation view and the posts list, plus nested
 * bindings for the included toolbar and progress layouts.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.velrito.startupideas.R;

/** Binding of activity_news_template_layout. */
public class NewsTemplateBinding extends SimpleBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final ToolbarBinding toolbarLayout;
    public final RecyclerView postsRecyclerView;
    public final ProgressLayoutBinding progressLayout;

    public NewsTemplateBinding(View root) {
        super(root);
        // The layout's root must be the DrawerLayout itself, or this cast throws.
        drawerLayout = (DrawerLayout) root;
        navigationView = root.findViewById(R.id.navigation_view);
        // Included layouts are found by their include id and wrapped in their own bindings.
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
        postsRecyclerView = root.findViewById(R.id.posts_recycler_view);
        progressLayout = new ProgressLayoutBinding(root.findViewById(R.id.progress_layout));
    }
}
