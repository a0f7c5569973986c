/*
 * Callback for a tap on a list row, given only its position.
 */
package unnamed;

public interface OnItemClickListener2 {
    void onItemClick(int position);
}
