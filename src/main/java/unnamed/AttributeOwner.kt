/*
 * Keeps per-owner attributes in a mutable ArrayMap that starts as the shared empty map and is
 * returned by getArrayMap.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.util.AbstractArrayMapOwner
import kotlin.reflect.jvm.internal.impl.util.ArrayMap
import kotlin.reflect.jvm.internal.impl.util.EmptyArrayMap

abstract class AttributeOwner<K, T> : AbstractArrayMapOwner<K, T>() {
    @JvmField
    var attributes: ArrayMap<T> = EmptyArrayMap.INSTANCE as ArrayMap<T>

    final override fun getArrayMap(): ArrayMap<T> {
        return attributes
    }
}
