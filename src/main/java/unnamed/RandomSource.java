/*
 * Random source backed by a thread-local, so each thread gets its own Random, created on that
 * thread's first getRandom call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Random;

public final class RandomSource extends RandomBase {
   public final RandomThreadLocal implStorage = new RandomThreadLocal();

   @Override
   public final Random getRandom() {
      Object random = this.implStorage.get();
      Intrinsics.checkExpressionValueIsNotNull(random, "implStorage.get()");
      return (Random) random;
   }
}
