/*
 * List node that always reports itself as not removed.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class NonCancellableJob
extends LockFreeLinkedListNode {
    @Override
    public final boolean isRemoved() {
        return false;
    }
}
