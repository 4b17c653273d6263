/*
 * Holds an hs1 in job and, in b(), removes itself from that instance's state. When the state read
 * through H() is this node, it is swapped by compare-and-set for wt4.n. When it is a non-JobNode
 * kl1 with non-null d(), k() is called; any other state is left alone. getJob calls bo1.k and then
 * throws when job is unset, so job must be assigned before b() or toString().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobNode extends w50 implements ir0, kl1 {

    public hs1 job;

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final uk2 d() {
        return null;
    }

    @Override
    public final void b() {
        hs1 job = getJob();
        do {
            Object state = job.H();
            if (!(state instanceof JobNode)) {
                if ((state instanceof kl1) && ((kl1) state).d() != null) {
                    k();
                }
                return;
            }
            if (state != this) {
                return;
            }
            jw0 emptyState = wt4.n;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
            do {
                atomicReferenceFieldUpdater = hs1.a_4;
                if (atomicReferenceFieldUpdater.compareAndSet(job, state, emptyState)) {
                    return;
                }
            } while (atomicReferenceFieldUpdater.get(job) == state);
        } while (true);
    }

    public final hs1 getJob() {
        hs1 job = this.job;
        if (job != null) {
            return job;
        }
        bo1.k("job");
        throw null;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + di0.b(this) + "[job@" + di0.b(getJob()) + ']';
    }
}
