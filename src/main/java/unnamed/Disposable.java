/*
 * Single-method contract called when its owner is cleared.
 */
package unnamed;

public interface Disposable {

	void onCleared();
}
