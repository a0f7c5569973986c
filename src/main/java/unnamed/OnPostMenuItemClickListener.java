/*
 * Callback for a pick in a row's popup menu, given the row position and the item.
 */
package unnamed;

import android.view.MenuItem;

public interface OnPostMenuItemClickListener {
    void onMenuItemClick(int position, MenuItem item);
}
