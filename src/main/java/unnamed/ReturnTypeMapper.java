/*
 * Shared one-argument function mapping a value parameter descriptor to the JVM type of its
 * declared Kotlin type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
public final class ReturnTypeMapper extends Lambda implements Function1 {
    public static final ReturnTypeMapper instance = new ReturnTypeMapper();

    public ReturnTypeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type fails here with ClassCastException, and
        // checkNotNullExpressionValue throws if getType returns null.
        ValueParameterDescriptor descriptor = (ValueParameterDescriptor) obj;
        KotlinType type = descriptor.getType();
        Intrinsics.checkNotNullExpressionValue(type, "it.type");
        return MethodSignatureMappingKt.mapToJvmType(type);
    }
}
