/*
 * Joins a value descriptor with a function from T to V and exposes a typed descriptor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface GenericDescriptor<T, V> extends ValueDescriptor<V>, Function1<T, V> {

    public interface TypedDescriptor<T, V> extends DescriptorAccessor, Function1<T, V> {
    }

    TypedDescriptor<T, V> getDescriptor();
}
