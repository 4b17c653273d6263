package unnamed;

public abstract class ListenerHolderBase<A, L> {
    /**
     * The key argument is ignored, and nothing is stored.
     */
    public ListenerHolderBase(ListenerHolder.ListenerKey<L> listener) {
    }
}
