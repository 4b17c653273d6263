/*
 * Pairs a listener with an EventHandler on a given Looper and a ListenerKey built from that
 * listener and a type tag, or, through the second constructor, holds only a MapPoint source with
 * no handler, listener or key. ListenerKey compares listeners by identity, not by their equals.
 */
package unnamed;

import android.os.Looper;

/**
 * Holds a listener together with its handler and identifying key.
 */
public final class ListenerHolder<L> implements PointerListener.TouchCallback {
    public final EventHandler handler;
    public final MapPoint source;
    public volatile L listener;
    public volatile ListenerKey<L> key;

    public ListenerHolder(Looper looper, LocationCallbackApi listener, String listenerType) {
        handler = new EventHandler(looper);
        this.listener = (L) listener;
        Validation.checkNotEmpty(listenerType);
        key = new ListenerKey<>(listener, listenerType);
        source = null;
    }

    public ListenerHolder(MapPoint source) {
        handler = null;
        this.source = source;
    }

    /**
     * Identifies a listener by its identity and tag.
     */
    public static final class ListenerKey<L> {
        public final L listener;
        public final String tag;

        public ListenerKey(LocationCallbackApi locationCallbackApi, String str) {
            this.listener = (L) locationCallbackApi;
            this.tag = str;
        }

        /**
         * Keys are equal when they hold the very same listener object and equal tags; hashCode
         * mixes identityHashCode with the tag hash to stay consistent, and a null tag makes both
         * throw.
         */
        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ListenerKey)) {
                return false;
            }
            ListenerKey listenerKey = (ListenerKey) object;
            return this.listener == listenerKey.listener && this.tag.equals(listenerKey.tag);
        }

        @Override
        public final int hashCode() {
            return this.tag.hashCode() + (System.identityHashCode(this.listener) * 31);
        }
    }

    /**
     * Notifier for ListenerHolder
     */
    public interface Notifier<L> {
        void onNotify(L listener);

        void onComplete();
    }
}
