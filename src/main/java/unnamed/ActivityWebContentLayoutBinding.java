/*
 * Holds the web content screen's toolbar, as a nested binding, and its WebView, both found once by
 * id under root.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.velrito.startupideas.R;

/** Binding of activity_web_content_layout. */
public class ActivityWebContentLayoutBinding extends SimpleBinding {
    public final ToolbarBinding toolbarLayout;
    public final WebView webView;

    public ActivityWebContentLayoutBinding(View root) {
        super(root);
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
        webView = root.findViewById(R.id.web_view);
    }
}
