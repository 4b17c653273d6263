/*
 * Single-method callback, onCanceled, that takes no arguments and returns nothing.
 */
package unnamed;

public interface OnCanceledListener {
    void onCanceled();
}
