/*
 * Builds a new list on each call, holding the source descriptor's overridden descriptors after
 * each has been substituted through the stored TypeSubstitutor. As a no-argument function, it can
 * be handed off and evaluated later.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.utils.SmartList;

public final class DescriptorListCollector implements Function0 {
    public final TypeSubstitutor typeSubstitutor;
    public final FunctionDescriptorImpl descriptorSource;

    @Override
    public final Object invoke() {
        TypeSubstitutor typeResolver = typeSubstitutor;
        FunctionDescriptorImpl inner = descriptorSource;

        // SmartList keeps a single element without allocating a backing array.
        SmartList outerList = new SmartList<>();

        for (FunctionDescriptor descriptor : inner.getOverriddenDescriptors()) {
            // Order follows getOverriddenDescriptors, and each substitution result is added as
            // returned, without filtering.
            outerList.add(descriptor.substitute(typeResolver));
        }

        return outerList;
    }

    public DescriptorListCollector(FunctionDescriptorImpl descriptorSource, TypeSubstitutor typeSubstitutor) {
        this.descriptorSource = descriptorSource;
        this.typeSubstitutor = typeSubstitutor;
    }
}
