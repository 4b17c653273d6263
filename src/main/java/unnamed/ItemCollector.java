package unnamed;

import java.util.Iterator;

public abstract class ItemCollector<T> {
    /**
     * Takes a whole iterator, whereas emit takes a single value.
     */
    public abstract Object emitAll(Iterator<? extends T> iterator, SuspendCallback<? super UnitValue> callback);

    public abstract void emit(Object obj, SuspendCallback callback);
}
