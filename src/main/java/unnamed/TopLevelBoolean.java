/*
 * Job whose isTerminal result is fixed when it is constructed. It is true when some job on the
 * chain of parent handles already reports isTerminal. It is false when the chain ends first or the
 * parent handle is not a ChildHandleNode.
 */
package unnamed;

public class TopLevelBoolean extends LockFreeQueue {
    public final boolean topLevel;

    public TopLevelBoolean(Job parent) {
        super(true);
        initParentJob(parent);
        LLAllocation parentHandle = getParentHandle();
        // Only a ChildHandleNode parent handle leads to a parent job; any other handle ends the
        // search.
        ChildHandleNode handleNode = parentHandle instanceof ChildHandleNode ? (ChildHandleNode) parentHandle : null;
        if (handleNode != null) {
            LockFreeQueue job = handleNode.getJob();
            // Walk up the parent chain until a job answers true or the chain ends
            while (true) {
                if (job.isTerminal()) {
                    this.topLevel = true;
                    return;
                }
                LLAllocation nextHandle = job.getParentHandle();
                ChildHandleNode nextNode = nextHandle instanceof ChildHandleNode ? (ChildHandleNode) nextHandle : null;
                if (nextNode == null) {
                    break;
                } else {
                    job = nextNode.getJob();
                }
            }
        }
        // Reached when there is no ChildHandleNode parent or the chain ends without a job
        // answering true.
        this.topLevel = false;
    }

    @Override
    public boolean isTerminal() {
        return this.topLevel;
    }

    @Override
    public boolean isConstant() {
        return true;
    }
}
