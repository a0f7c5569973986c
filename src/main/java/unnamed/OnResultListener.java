/*
 * Callback that hands back one result of any type as an Object.
 */
package unnamed;

public interface OnResultListener {
    void onResult(Object obj);
}
