package unnamed;

import kotlin.jvm.internal.Intrinsics;
/**
 * Function reference to FunctionLoader.loadFunction with arity 2: the loader and the proto. The
 * signature string must match that method's JVM descriptor.
 */
public final class LoadFunctionReference extends FunctionReference implements BlockFunction {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    public LoadFunctionReference() {
        super(2);
    }

    @Override
    public final HasClass getOwner() {
        return Reflection.getOrCreateKotlinClass(FunctionLoader.class);
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final Object invoke(Object loader, Object proto) {
        FunctionLoader functionLoader = (FunctionLoader) loader;
        ProtoFunction protoFunction = (ProtoFunction) proto;
        // Both arguments are null-checked before the call is delegated.
        Intrinsics.checkNotNullParameter(functionLoader, "p0");
        Intrinsics.checkNotNullParameter(protoFunction, "p1");
        return functionLoader.loadFunction(protoFunction);
    }
}
