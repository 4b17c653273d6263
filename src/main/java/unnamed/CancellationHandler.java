package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * List node that is also called as a function of the cancellation cause. Subclasses supply
 * onCancelled.
 */
public abstract class CancellationHandler
extends LockFreeLinkedListNode
implements Function1<Throwable, Unit> {
    public abstract void onCancelled(Throwable cause);
}
