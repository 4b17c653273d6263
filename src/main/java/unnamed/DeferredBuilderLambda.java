/*
 * A no-argument function that builds a new JvmBuiltIns.Settings from the module descriptor it
 * captured each time it runs, with the cycle flag fixed to true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public final class DeferredBuilderLambda extends Lambda implements Function0 {
    public final ModuleDescriptor sourceDescriptor;
    public final boolean allowCycles;

    public DeferredBuilderLambda(ModuleDescriptor descriptor) {
        super(0);
        this.sourceDescriptor = descriptor;
        // No constructor parameter sets this flag, so every instance passes true to Settings.
        this.allowCycles = true;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds new Settings; nothing is cached here.
        return new JvmBuiltIns.Settings(this.sourceDescriptor, this.allowCycles);
    }
}
