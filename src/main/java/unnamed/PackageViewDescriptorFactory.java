/*
 * Factory contract for creating a module's package view descriptors. Its DefaultFactory singleton
 * checks that the module, the fully qualified name and the storage manager are all non-null, then
 * builds a LazyPackageViewDescriptorImpl from them. The companion instance holds a
 * ModuleCapability named after the interface.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
public interface PackageViewDescriptorFactory {
    public static final Companion companion = Companion.INSTANCE;

    public static final class DefaultFactory implements PackageViewDescriptorFactory {
        public static final DefaultFactory INSTANCE = new DefaultFactory();

        @Override
        public final LazyPackageViewDescriptorImpl createPackageView(ModuleDescriptorImpl moduleDescriptor, FqName fqName, StorageManager storageManager) {
            // Each null argument throws immediately, naming its parameter, instead of failing
            // later inside the descriptor.
            Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Intrinsics.checkNotNullParameter(storageManager, "storageManager");
            return new LazyPackageViewDescriptorImpl(moduleDescriptor, fqName, storageManager);
        }
    }

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final ModuleCapability logger = new ModuleCapability("PackageViewDescriptorFactory");
    }

    LazyPackageViewDescriptorImpl createPackageView(ModuleDescriptorImpl moduleDescriptor, FqName fqName, StorageManager storageManager);
}
