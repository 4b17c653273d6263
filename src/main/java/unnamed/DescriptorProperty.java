/*
 * A zero-argument function that reads a DescriptorHolder's descriptor value and returns it passed
 * through DescriptorUnwrapper.unwrap.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class DescriptorProperty extends Lambda implements Function0 {

    public final DescriptorHolder this$0;

    public DescriptorProperty(DescriptorHolder descriptorHolder) {
        super(0);
        this.this$0 = descriptorHolder;
    }

    @Override
    public final Object invoke() {
        DescriptorHolder descriptor = this.this$0;
        descriptor.getClass();
        KProperty<Object> LifecycleRegistry = DescriptorHolder.properties[0];
        Object solve = descriptor.descriptor.getValue();
        // Throws if the descriptor value is null, so unwrap never receives null.
        Intrinsics.checkNotNullExpressionValue(solve, "<get-descriptor>(...)");
        return DescriptorUnwrapper.unwrap((Descriptor2) solve);
    }
}
