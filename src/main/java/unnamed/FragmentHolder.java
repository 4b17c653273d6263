/*
 * Wraps a FragmentHostCallback so callers can trigger dispatchRelease on its helper without
 * reaching into the host.
 */
package unnamed;

public final class FragmentHolder {
    public final FragmentHostCallback<?> host;

    public FragmentHolder(FragmentHostCallback<?> callbacks) {
        this.host = callbacks;
    }

    public final void releaseFragment() {
        this.host.helper.dispatchRelease();
    }
}
