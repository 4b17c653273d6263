package unnamed;

import java.util.Objects;

/**
 * Holds no fields. Every EmptyPair equals every other EmptyPair, hashCode is always 0, and toString always
 * gives "Pair{null null}".
 */
public final class EmptyPair<F, S> {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof EmptyPair)) {
            return false;
        }
        EmptyPair other = (EmptyPair) obj;
        other.getClass();
        boolean result = false;
        if (Objects.equals(null, null)) {
            other.getClass();
            if (Objects.equals(null, null)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return (0 ^ 0) ^ 0;
    }

    @Override
    public final String toString() {
        return "Pair{" + null + " " + null + "}";
    }
}
