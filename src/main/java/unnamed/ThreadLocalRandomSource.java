/*
 * Random source that returns the calling thread's ThreadLocalRandom on each request, rather than
 * sharing one Random across threads.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends JavaRandomAdapter {
    @Override
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
