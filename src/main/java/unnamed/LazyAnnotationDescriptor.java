package unnamed;

import java.util.Map;

/**
 * Annotation descriptor whose type is computed from moduleDescriptor only on first request. It
 * reports no source element.
 */
public final class LazyAnnotationDescriptor implements ComponentHolder {
    public final ModuleDescriptor2 moduleDescriptor;
    public final FqName fqName;
    public final Map<ArgumentName, ArgumentValue<?>> valueArguments;
    public final Lazy lazyType;

    public LazyAnnotationDescriptor(ModuleDescriptor2 moduleDescriptor, FqName fqName, Map<ArgumentName, ? extends ArgumentValue<?>> valueArguments) {
        this.moduleDescriptor = moduleDescriptor;
        this.fqName = fqName;
        // The map is kept as passed. The cast changes only its declared type, so later changes to
        // the caller's map show here.
        this.valueArguments = (Map<ArgumentName, ArgumentValue<?>>) (Map) valueArguments;
        final class ValueInitializer extends Lambda implements Function0 {
            public ValueInitializer() {
                super(0);
            }
            @Override
            public final Object invoke() {
                // Resolves the package for fqName and uses its default type. This runs at most
                // once, inside lazyType.
                return LazyAnnotationDescriptor.this.moduleDescriptor.getPackage(LazyAnnotationDescriptor.this.fqName).getDefaultType();
            }
        }
        this.lazyType = ConfigLoader.createLazy(2, new ValueInitializer());
    }

    @Override
    public KotlinType getSessionStore() {
        // The first call here triggers the module lookup.
        Object value = this.lazyType.getValue();
        return (KotlinType) value;
    }

    @Override
    public FqName getConfigStore() {
        return this.fqName;
    }

    @Override
    public SourceElement getNetworkClient() {
        return SourceElement.NO_SOURCE;
    }

    @Override
    public Map<ArgumentName, ArgumentValue<?>> getTypeAdapters() {
        return this.valueArguments;
    }
}
