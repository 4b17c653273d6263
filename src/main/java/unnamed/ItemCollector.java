/*
 * Declares a suspending sink that takes items one at a time or all at once from an iterator.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ItemCollector<T> {
    public abstract Object emitAll(Iterator<? extends T> iterator, Continuation<? super Unit> callback);

    public abstract void emit(Object obj, Continuation callback);
}
