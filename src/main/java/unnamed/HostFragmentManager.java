package unnamed;

/**
 * Keeps the fragment state of an FragmentHostCallback.
 */
public class HostFragmentManager {
    /**
     * Releases what the helper keeps; it keeps nothing of its own.
     */
    public void dispatchRelease() {
    }
}
