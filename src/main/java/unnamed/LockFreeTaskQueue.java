/*
 * Queue that hands each operation to the current LockFreeTaskQueueCore held in _cur. When that
 * core cannot take an operation, it moves _cur to the core's successor and retries. Every attempt
 * reads _cur afresh. The advance loop stops once its own compare-and-set succeeds or another
 * thread has already moved _cur past the core it saw, so concurrent callers never move the queue
 * back.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

/**
 * Lock-free queue backed by a chain of nodes.
 */
public class LockFreeTaskQueue<E> {
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(
        LockFreeTaskQueue.class, Object.class, "_cur");
    /**
     * Starts as a core of capacity 8 in multi-consumer mode; later cores come only from next().
     */
    private volatile Object _cur = new LockFreeTaskQueueCore<E>(8, false);

    public final boolean addLast(E element) {
        for (; ; ) {
            LockFreeTaskQueueCore<E> cur = (LockFreeTaskQueueCore<E>) this._cur;
            // Result 0 returns true and 2 returns false; 1 sends the loop to the core's successor,
            // and any other value simply retries.
            switch (cur.addLast(element)) {
                case 0:
                    return true;
                case 1:
                    LockFreeTaskQueueCore<E> next = cur.next();
                    // move to next, unless another thread already replaced the current node
                    while (!curUpdater.compareAndSet(this, cur, next) && curUpdater.get(this) == cur) {
                    }
                    // Leaves only the switch, so the for loop retries addLast on whichever core is
                    // now current.
                    break;
                case 2:
                    return false;
            }
        }
    }

    public final void close() {
        for (; ; ) {
            LockFreeTaskQueueCore<E> cur = (LockFreeTaskQueueCore<E>) this._cur;
            // A false result means this core has to be left for its successor before closing can
            // finish.
            if (cur.close())
                return;
            LockFreeTaskQueueCore<E> next = cur.next();
            // move to next
            while (!curUpdater.compareAndSet(this, cur, next) && curUpdater.get(this) == cur) {
            }
        }
    }

    public final int size() {
        // Counts only the current core's elements.
        return ((LockFreeTaskQueueCore<E>) this._cur).getSize();
    }

    public final E removeFirst() {
        for (; ; ) {
            LockFreeTaskQueueCore<E> cur = (LockFreeTaskQueueCore<E>) this._cur;
            Object result = cur.removeFirstOrNull();
            // Any result other than REMOVE_FROZEN is returned, including null from an empty core;
            // REMOVE_FROZEN means move on to the next core and try again.
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN)
                return (E) result;
            LockFreeTaskQueueCore<E> next = cur.next();
            // move to next
            while (!curUpdater.compareAndSet(this, cur, next) && curUpdater.get(this) == cur) {
            }
        }
    }
}
