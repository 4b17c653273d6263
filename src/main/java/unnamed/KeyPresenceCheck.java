/*
 * One-argument Kotlin lambda that reports whether the JVM signature of the captured function
 * descriptor is a key in the special generic signatures name map.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;
public final class KeyPresenceCheck extends Lambda implements Function1 {
    public final SimpleFunctionDescriptor $key;

    public KeyPresenceCheck(SimpleFunctionDescriptor $keyIn) {
        super(1);
        this.$key = $keyIn;
    }

    @Override
    public final Object invoke(Object it) {
        // Throws if the argument is null, and the cast fails if it is not a CallableMemberDescriptor.
        Intrinsics.checkNotNullParameter((CallableMemberDescriptor)it, "it");
        // The result depends only on the captured descriptor, not on the argument, so every call
        // with a valid argument returns the same Boolean. The signature is recomputed on each
        // call.
        return SpecialGenericSignatures.Companion.getSIGNATURE_TO_JVM_REPRESENTATION_NAME().containsKey(MethodSignatureMappingKt.computeJvmSignature(this.$key));
    }
}
