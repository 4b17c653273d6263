package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ReturnTypeMapper extends Lambda implements Function1 {
    public static final ReturnTypeMapper instance = new ReturnTypeMapper();

    public ReturnTypeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ValueDescriptor descriptor = (ParameterDescriptor) obj;
        MappingConfig config = TypeSignatures.config;
        KotlinType type = descriptor.getType();
        Intrinsics.checkNotNullExpressionValue(type, "it.type");
        return TypeSignatures.mapType(type);
    }
}
