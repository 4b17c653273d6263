/*
 * A coroutine ThreadContextElement that also exposes a CoroutineContext and can return a copy of
 * itself.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public interface StateHolderSource<S> extends ThreadContextElement<S> {
    public abstract CoroutineContext getStateMachine();
    public abstract StateHolderSource<S> copyState();
}
