/*
 * Shared no-argument producer that returns a new random Integer on each call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

public final class OffsetSupplier extends Lambda implements Producer {
    public static final OffsetSupplier instance = new OffsetSupplier();

    public OffsetSupplier() {
        super(0);
    }

    @Override
    public final Object produce() {
        // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 gives 65536 to 2147483647,
        // which is exactly Integer.MAX_VALUE at the top.
        return Random.Default.nextInt(2147418112) + 65536;
    }
}
