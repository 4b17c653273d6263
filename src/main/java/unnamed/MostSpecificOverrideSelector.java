/*
 * Single-argument Kotlin function that returns its argument unchanged after casting it to
 * CallableDescriptor and checking it is not null, so other types throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
public final class MostSpecificOverrideSelector extends Lambda implements Function1 {
   public static final MostSpecificOverrideSelector INSTANCE = new MostSpecificOverrideSelector();

   public MostSpecificOverrideSelector() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      CallableDescriptor it = (CallableDescriptor) o;
      Intrinsics.checkParameterIsNotNull(it, "$this$selectMostSpecificInEachOverridableGroup");
      return it;
   }
}
