package unnamed;

import java.util.Objects;

/**
 * Holds no fields. Every Pair3 equals every other Pair3, hashCode is always 0, and toString always
 * gives "Pair{null null}".
 */
public final class Pair3<F, S> {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair3)) {
            return false;
        }
        Pair3 other = (Pair3) obj;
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
