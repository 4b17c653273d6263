/*
 * Describes an annotation whose name and argument map are fixed at construction, while its type is
 * resolved from the built-ins only when first asked for. getType goes through a lazy holder that
 * looks up the built-in class for fqName and takes its default type. The source is always
 * NO_SOURCE, and getAllValueArguments hands back the map it was given.
 */
package unnamed;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class LazyAnnotationDescriptor implements AnnotationDescriptor {
    public final KotlinBuiltIns moduleDescriptor;
    public final FqName fqName;
    public final Map<Name, ConstantValue<?>> valueArguments;
    public final Lazy lazyType;

    public LazyAnnotationDescriptor(KotlinBuiltIns moduleDescriptor, FqName fqName, Map<Name, ? extends ConstantValue<?>> valueArguments) {
        this.moduleDescriptor = moduleDescriptor;
        this.fqName = fqName;
        // The map is kept as given, not copied, so later changes by the caller show through
        // getAllValueArguments.
        this.valueArguments = (Map<Name, ConstantValue<?>>) (Map) valueArguments;
        final class ValueInitializer extends Lambda implements Function0 {
            public ValueInitializer() {
                super(0);
            }
            @Override
            public final Object invoke() {
                // Resolves the built-in class for fqName and uses its default type. This runs at most
                // once, inside lazyType.
                return LazyAnnotationDescriptor.this.moduleDescriptor.getBuiltInClassByFqName(LazyAnnotationDescriptor.this.fqName).getDefaultType();
            }
        }
        // PUBLICATION mode lets several threads that race on the first read each run the
        // initializer, but only the first result is kept and seen by all.
        this.lazyType = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueInitializer());
    }

    @Override
    public KotlinType getType() {
        // The first call triggers the built-in lookup, so a failure to resolve fqName appears here
        // rather than at construction.
        Object value = this.lazyType.getValue();
        return (KotlinType) value;
    }

    @Override
    public FqName getFqName() {
        return this.fqName;
    }

    @Override
    public SourceElement getSource() {
        // The descriptor has no source element of its own.
        return SourceElement.NO_SOURCE;
    }

    @Override
    public Map<Name, ConstantValue<?>> getAllValueArguments() {
        return this.valueArguments;
    }
}
