/*
 * Zero-argument function that builds an abstract class descriptor when invoked. The descriptor is
 * named ClassDescriptorFactory.CLASS_NAME, lives in the container the factory's provider returns
 * for its module, and has the built-in Any type as its only supertype.
 */
package unnamed;

import java.util.Collection;

public final class LazyDescriptorCreator extends Lambda implements Function0 {
    public final ClassDescriptorFactory component;
    public final StorageManager lazyParent;

    public LazyDescriptorCreator(ClassDescriptorFactory factory, StorageManager storageManager) {
        super(0);
        this.component = factory;
        this.lazyParent = storageManager;
    }

    @Override
    public final Object invoke() {
        ClassDescriptorFactory factory = this.component;
        ModuleDescriptor module = factory.module;
        ClassDescriptorImpl descriptor = new ClassDescriptorImpl(factory.containerProvider.invoke(module), ClassDescriptorFactory.CLASS_NAME, Modality.ABSTRACT, 2, (Collection) CollectionUtils2.listOf(module.getBuiltIns().getAnyType()), this.lazyParent);
        // The descriptor is initialised before it is returned, with a CloneableClassScope on the
        // same storage manager, an empty set and null.
        descriptor.initialize(new CloneableClassScope(this.lazyParent, descriptor), EmptySet.INSTANCE, null);
        return descriptor;
    }
}
