/*
 * Callback for a tap on a list row, given its position and the tapped view.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
