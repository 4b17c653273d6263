/*
 * Immutable holder of one boolean, with DISABLED as a shared false instance. Two flags are equal
 * only when their classes match exactly and enabled agrees; hashCode gives 1 for false and 0 for
 * true, consistent with equals.
 */
package unnamed;

public final class BooleanFlag {
    public static final BooleanFlag DISABLED = new BooleanFlag(false);
    public final boolean enabled;

    public BooleanFlag(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (BooleanFlag.class == obj.getClass()) {
                if (this.enabled != ((BooleanFlag) obj).enabled) {
                    z = false;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return !this.enabled ? 1 : 0;
    }
}
