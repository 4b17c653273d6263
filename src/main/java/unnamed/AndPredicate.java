/*
 * Combines a list of predicates with logical AND over one input; equality, hash code and string
 * form all come from that component list.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

import com.google.common.base.Predicate;

import javax.annotation.CheckForNull;

public final class AndPredicate<T> implements Predicate<T>, Serializable {
    public final List<? extends Predicate<? super T>> components;

    /**
     * Keeps the given list itself rather than a copy, so later edits to that list change what
     * apply returns.
     */
    public AndPredicate(List components) {
        this.components = components;
    }

    public AndPredicate() {
        throw null;
    }

    @Override
    public final boolean apply(T t) {
        // Checks components in list order and returns false at the first rejection, so later
        // components are not run; an empty list yields true.
        for (int i = 0; i < this.components.size(); i++) {
            if (!((Predicate) this.components.get(i)).apply(t)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj instanceof AndPredicate) {
            return this.components.equals(((AndPredicate) obj).components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.components.hashCode() + 306654252);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        // The flag suppresses the comma before the first component, so components p and q print as
        // Predicates.and(p,q).
        boolean append = true;
        for (Object next : this.components) {
            if (!append) {
                sb.append(',');
            }
            sb.append(next);
            append = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
