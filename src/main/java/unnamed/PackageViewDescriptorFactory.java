package unnamed;

import kotlin.jvm.internal.Intrinsics;
public interface PackageViewDescriptorFactory {
    public static final Companion companion = Companion.INSTANCE;

    /**
     * Stateless, so the shared INSTANCE is used rather than new objects.
     */
    public static final class DefaultFactory implements PackageViewDescriptorFactory {
        public static final DefaultFactory INSTANCE = new DefaultFactory();

        @Override
        public final ModulePackageView createPackageView(ValueSource moduleDescriptor, FqName fqName, StorageManager storageManager) {
            // All three arguments must be non-null; each check fails naming the argument.
            Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Intrinsics.checkNotNullParameter(storageManager, "storageManager");
            return new ModulePackageView(moduleDescriptor, fqName, storageManager);
        }
    }

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * Built once in the companion and named after the interface itself.
         */
        public static final NamedKey logger = new NamedKey("PackageViewDescriptorFactory");
    }

    ModulePackageView createPackageView(ValueSource moduleDescriptor, FqName fqName, StorageManager storageManager);
}
