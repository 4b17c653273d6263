/*
 * Links a job node to a CancellableChild: invoking it or cancelling the parent hands the node's
 * job to the child's onResult without passing the throwable on, and childCancelled defers to the
 * job.
 */
package unnamed;

public final class ChildHandleNode extends AbstractNode implements ChildHandle {
    public final CancellableChild childHandle;

    public ChildHandleNode(LockFreeQueue job) {
        this.childHandle = job;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public final Object invoke(Object th) {
        cancelParent((Throwable) th);
        return Unit.INSTANCE;
    }

    @Override
    public final void cancelParent(Throwable th) {
        LockFreeQueue job = getJob();
        CancellableChild child = this.childHandle;
        child.onResult(job);
    }
}
