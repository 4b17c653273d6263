/*
 * Holds a queue and an expected object; its prepare callback returns null while the queue head is
 * still that object and the PREPARED marker otherwise.
 */
package unnamed;

public final class ConditionalRemoveOp extends kotlinx.coroutines.internal.a.a_2 {
    public final LockFreeQueue queue;
    public final Object expected;

    public ConditionalRemoveOp(kotlinx.coroutines.internal.a node, LockFreeQueue queue, Object expected) {
        super(node);
        this.queue = queue;
        this.expected = expected;
    }

    @Override
    public PrepareResult c(Object affected) {
        // Head and expected are compared by identity, not equals, and the affected argument is not
        // used.
        return this.queue.getHead() == this.expected ? null : CollectionUtils2.PREPARED;
    }
}
