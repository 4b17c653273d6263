/*
 * Holds one Random shared by all callers, created at class initialization.
 */
package unnamed;

import java.util.Random;

public final class RandomHolder {
    public static final Random random = new Random();
}
