package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

public interface Listener<T> extends Continuation<T> {
    /**
     * Adds onEvent on top of the methods inherited from Continuation.
     */
    void onEvent(CoroutineDispatcher source, Unit unit);
}
