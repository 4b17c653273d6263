/*
 * Computes the value on the first getValue call through the supplied initializer, caches it, and
 * drops the initializer afterwards. A private sentinel, not null, marks the empty state, so a null
 * result is cached too.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class LazyValue<T> implements Lazy<T>, Serializable {

   public Function0<? extends T> initializer;
   public Object value;

   /** Marks "not computed yet", so that null can be a computed value. */
   private static final Object UNINITIALIZED_VALUE = new Object();

   public LazyValue(Function0<? extends T> initializer) {
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      this.value = UNINITIALIZED_VALUE;
   }

   @Override
   public T getValue() {
      if (this.value == UNINITIALIZED_VALUE) {
         Function0<? extends T> currentInitializer = this.initializer;
         Intrinsics.checkNotNull(currentInitializer);
         this.value = currentInitializer.invoke();
         // Clearing the reference lets the initializer and anything it captures be collected; it
         // is never called again.
         this.initializer = null;
      }

      return (T) this.value;
   }

   @Override
   public boolean isInitialized() {
      return this.value != UNINITIALIZED_VALUE;
   }

   @Override
   public String toString() {
      String text;
      // Reads only a value that is already computed, so printing never runs the initializer.
      if (this.value != UNINITIALIZED_VALUE) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }
}
