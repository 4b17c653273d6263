/*
 * Plain mutable holder of a size and three arrays, with no methods or checks.
 */
package unnamed;

public final class SparseArrayState {
    public int size;
    public int[] keys;
    public boolean[] valid;
    public int[] values;
}
