package unnamed;

public final class FragmentHolder {
    public final ActivityHost2<?> host;

    public FragmentHolder(ActivityHost2<?> callbacks) {
        this.host = callbacks;
    }

    /**
     * This holder keeps no state; release goes entirely through the host helper.
     */
    public final void releaseFragment() {
        this.host.helper.dispatchRelease();
    }
}
