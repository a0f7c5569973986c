/*
 * Choice between showing posts as a grid or as a linear list.
 */
package unnamed;

public enum LayoutType {
    GRID, LINEAR
}
