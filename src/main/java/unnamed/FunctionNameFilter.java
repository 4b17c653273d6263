/*
 * A one-argument Kotlin predicate over callable member descriptors that returns a Boolean object.
 * It computes the JVM signature of a function descriptor and tests whether that signature is in
 * SpecialGenericSignatures' list of erased collection parameter signatures. Descriptors that are
 * not FunctionDescriptor instances yield FALSE without any signature being computed.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature;
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;

public final class FunctionNameFilter extends Lambda implements Function1 {
    public static final FunctionNameFilter INSTANCE = new FunctionNameFilter();

    /**
     * super(1) records an arity of one, matching the single-argument invoke.
     */
    public FunctionNameFilter() {
        super(1);
    }

    /**
     * Returns TRUE only for function descriptors whose JVM signature is one of the erased
     * collection parameter signatures. Everything else returns FALSE.
     */
    @Override
    public final Object invoke(Object obj) {
        CallableMemberDescriptor declarationDescriptor = (CallableMemberDescriptor) obj;
        // Throws if the descriptor is null, reporting "it" as the parameter name.
        Intrinsics.checkNotNullParameter(declarationDescriptor, "it");
        if (declarationDescriptor instanceof FunctionDescriptor) {
            BuiltinMethodsWithSpecialGenericSignature ignored = BuiltinMethodsWithSpecialGenericSignature.INSTANCE;
            // The signature is computed only after the instanceof check passes. The match is an
            // equality test against the entries of that list.
            if (CollectionsKt.contains(SpecialGenericSignatures.Companion.getERASED_COLLECTION_PARAMETER_SIGNATURES(), MethodSignatureMappingKt.computeJvmSignature(declarationDescriptor))) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
