/*
 * Abstract generic base constructed from a ListenerHolder key typed by L.
 */
package unnamed;

public abstract class ListenerHolderBase<A, L> {
    public ListenerHolderBase(com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<L> listener) {
    }
}
