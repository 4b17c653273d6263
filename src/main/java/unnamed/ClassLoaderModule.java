/*
 * Builds a package fragment provider whose constructor assembles one ComponentSet from the given
 * storage handle, source factory, class cache, class-part provider, declaration filter, type
 * checker and sealed-inheritor source. Defaults fill in the deserialization settings, the error
 * reporter and the lookup tracking. Three parameters are null-checked here, and the remaining
 * three go first to the parent constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ClassLoaderModule extends PackageFragmentProviderBase {
    public ClassLoaderModule(StorageHandle storageManager, ClassFinder deserializedDescriptorResolver, ValueSource javaSourceElementFactory, BinaryClassCache binaryClassCache, ClassOwner additionalClassPartsProvider, ClassOwner platformDependentDeclarationFilter, TypeChecker kotlinTypeChecker, SealedInheritorsSource sealedClassInheritorsProvider) {
        super(storageManager, deserializedDescriptorResolver, javaSourceElementFactory);
        Intrinsics.checkNotNullParameter(additionalClassPartsProvider, "additionalClassPartsProvider");
        Intrinsics.checkNotNullParameter(platformDependentDeclarationFilter, "platformDependentDeclarationFilter");
        Intrinsics.checkNotNullParameter(kotlinTypeChecker, "kotlinTypeChecker");
        // One default settings object supplies both the AnnotationReader's lookup argument and the
        // tracker passed further on, so both share one configuration.
        LookupSettings lookupTracker = LookupSettings.DEFAULT;
        // The provider passes itself both inside a FragmentClassFinder and directly, so the
        // component set can reach back into this instance. The factory list holds a built-in class
        // factory and then a platform class factory.
        this.components = new ComponentSet(storageManager, javaSourceElementFactory, new FragmentClassFinder(this), new AnnotationReader(javaSourceElementFactory, binaryClassCache, lookupTracker), this, DeserializationSettings.DEFAULT, ErrorReporters.DEFAULT.reporter, (Iterable)CollectionUtils2.listOf(new ClassFactory[]{new BuiltInClassFactory(storageManager, javaSourceElementFactory), new PlatformClassFactory(storageManager, javaSourceElementFactory)}), binaryClassCache, additionalClassPartsProvider, platformDependentDeclarationFilter, lookupTracker.tracker, kotlinTypeChecker, sealedClassInheritorsProvider, null, 786432);
    }
}
