/*
 * Exposes the linear container inside the shimmer placeholder layout, found once by its id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.velrito.startupideas.R;

/** Binding of shimmer_layout. */
public class ShimmerLayoutBinding extends SimpleBinding {
    public final LinearLayout shimmerContainer;

    public ShimmerLayoutBinding(View root) {
        super(root);
        shimmerContainer = root.findViewById(R.id.shimmer_container);
    }
}
