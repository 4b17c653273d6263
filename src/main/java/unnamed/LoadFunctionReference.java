/*
 * Kotlin function-reference singleton for MemberDeserializer.loadFunction. Invoking it with a
 * deserializer and a ProtoBuf.Function calls that deserializer's loadFunction, while getOwner,
 * getName and getSignature supply the reflection metadata.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
public final class LoadFunctionReference extends FunctionReference implements Function2 {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    public LoadFunctionReference() {
        // Arity 2 matches the two arguments of Function2.invoke: the deserializer and the proto.
        super(2);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer.class);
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
        MemberDeserializer functionLoader = (MemberDeserializer) loader;
        ProtoBuf.Function protoFunction = (ProtoBuf.Function) proto;
        // The casts run before these checks, so a wrong type fails with ClassCastException and a
        // null fails here, naming p0 or p1.
        Intrinsics.checkNotNullParameter(functionLoader, "p0");
        Intrinsics.checkNotNullParameter(protoFunction, "p1");
        return functionLoader.loadFunction(protoFunction);
    }
}
