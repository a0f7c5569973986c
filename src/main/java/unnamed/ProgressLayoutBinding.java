/*
 * Exposes the progress bar inside an included progress layout, found by its id under the root.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.velrito.startupideas.R;

/** Binding of progress_layout. */
public class ProgressLayoutBinding extends SimpleBinding {
    public final ProgressBar progressBar;

    public ProgressLayoutBinding(View root) {
        super(root);
        progressBar = root.findViewById(R.id.progress_bar);
    }
}
