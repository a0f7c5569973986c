/*
 * Holds the settings screen's toolbar as a nested binding, found once by the toolbar_binding id
 * under root.
 */
package unnamed;

import android.view.View;

import com.velrito.startupideas.R;

/** Binding of activity_app_settings_layout. */
public class AppSettingsBinding extends SimpleBinding {
    public final ToolbarBinding toolbarBinding;

    public AppSettingsBinding(View root) {
        super(root);
        toolbarBinding = new ToolbarBinding(root.findViewById(R.id.toolbar_binding));
    }
}
