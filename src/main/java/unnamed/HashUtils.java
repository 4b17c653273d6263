package unnamed;

/**
 * Hash helpers for open-addressed tables.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Spreads the bits of a hash code so that tables indexed by its low bits fill evenly.
     */
    public static int smear(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * -0x3361d2afL), 15));
    }
}
