/*
 * Wraps an app bar whose root must be an AppBarLayout, and exposes its toolbar, title text and
 * search button.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.velrito.startupideas.R;

/** Binding of toolbar_layout and toolbar_home_layout (the home one adds the search button). */
public class ToolbarBinding extends SimpleBinding {
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final ImageButton searchButton;

    public ToolbarBinding(View root) {
        super(root);
        appBarLayout = (AppBarLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
        // In a toolbar layout without a search button this field stays null, so callers must check
        // it before use.
        searchButton = root.findViewById(R.id.search_button);
    }
}
