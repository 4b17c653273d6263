/*
 * Holds the value behind a Kotlin property delegate. Reads return it directly, and writes first
 * call the overridable hook a with the property, then store the new value.
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
public abstract class ObservableProperty<V> {
   public V value;

   public ObservableProperty(V value) {
      this.value = value;
   }

   // hook run before the value is replaced
   public void a(KProperty property) {
      Intrinsics.checkNotNullParameter(property, "property");
   }

   public final Object getValue(KProperty property) {
      Intrinsics.checkNotNullParameter(property, "property");
      return this.value;
   }

   public final void setValue(Object object, KProperty property) {
      Intrinsics.checkNotNullParameter(property, "property");
      this.a(property);
      // Unchecked cast, so a value of the wrong type is not caught here.
      this.value = (V) object;
   }
}
