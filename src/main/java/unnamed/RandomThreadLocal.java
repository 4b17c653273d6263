/*
 * Thread-local whose initial value for each thread is a new Random.
 */
package unnamed;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal {
   @Override
   public final Object initialValue() {
      return new Random();
   }
}
