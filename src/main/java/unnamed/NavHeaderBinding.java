/*
 * Wraps the navigation header root and exposes no child views.
 */
package unnamed;

import android.view.View;

/** Binding of nav_header_layout. */
public class NavHeaderBinding extends SimpleBinding {
    public NavHeaderBinding(View root) {
        super(root);
    }
}
