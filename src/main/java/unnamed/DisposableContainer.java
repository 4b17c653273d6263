/*
 * Holds Disposables in a lazily created open-addressing set and disposes them all at once. A
 * volatile disposed flag is checked before locking and again inside the lock, so the common path
 * can skip the lock. Once set, the flag never clears: later adds dispose their argument at once
 * and later deletes return false. dispose() detaches the set under the lock and disposes the
 * members after releasing it, collecting their failures.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

/**
 * A thread-safe container class for {@link Disposable} instances.
 */
public final class DisposableContainer implements Disposable, DisposableGroup {

    /**
     * Null until the first successful add, and set back to null by dispose().
     */
    public LinearProbingSet<Disposable> set;

    public volatile boolean disposed;

    @Override
    public final boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinearProbingSet<Disposable> set = this.set;
                    if (set == null) {
                        set = new LinearProbingSet<>();
                        this.set = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal: the late item is disposed here rather than kept, and false
        // tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean remove(Disposable disposable) {
        // Unlike delete, remove also disposes the item, but only when it was found and taken out.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            LinearProbingSet<Disposable> set = this.set;
            if (set == null) {
                return false;
            }
            // linear probing from the item's hash slot until it or an empty slot is found
            Object[] keys = set.keys;
            int mask = set.mask;
            // The start slot is the hash code scrambled by multiplication, its high 16 bits folded
            // into the low bits, then masked; each probe steps by one and wraps through the mask.
            int hash = disposable.hashCode() * -1640531527;
            int pos = (hash ^ hash >>> 16) & mask;
            Object current = keys[pos];
            if (current == null) {
                return false;
            }
            while (!current.equals(disposable)) {
                pos = pos + 1 & mask;
                current = keys[pos];
                if (current == null) {
                    return false;
                }
            }
            set.removeEntry(pos, mask, keys);
        }
        return true;
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        LinearProbingSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = this.set;
            this.set = null;
        }
        // Runs after the synchronized block, so no member's dispose runs while this container's
        // monitor is held.
        disposeAll(set);
    }

    private void disposeAll(LinearProbingSet<Disposable> set) {
        if (set == null) {
            return;
        }

        Object[] array = set.keys;
        List<Throwable> errors = null;
        // Walks the raw slot array; empty slots are null and fail the instanceof test.
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    Disposable c = (Disposable) o;
                    c.dispose();
                } catch (Throwable ex) {
                    ErrorChecks.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        // Every member is tried first; then one failure is rethrown through ExceptionHelper and
        // two or more are wrapped together in a CompositeException.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
