/*
 * Result type whose getResult yields a Kotlin type parameter descriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public interface ResultHolder2 extends BaseResult {
    TypeParameterDescriptor getResult();
}
