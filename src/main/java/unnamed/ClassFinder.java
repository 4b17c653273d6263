/*
 * Looks up classes for a Kotlin class lookup through one ClassLoader, reads each loaded class with
 * KotlinClassReader and wraps the reader in a KotlinClass result. A class that cannot be loaded,
 * or whose reader comes back null, yields null. Package resources are served only for the
 * built-ins package, opened through ResourceLoader.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.InputStream;

public final class ClassFinder implements JavaClassFinder {
    public final ClassLoader classLoader;
    public final ResourceLoader resourceLoader = new ResourceLoader();

    public ClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public final JavaClassFinder.Result.KotlinClass findClass(OuterClassInfo outerClassInfo) {
        Intrinsics.checkNotNullParameter(outerClassInfo, "javaClass");
        FqName fqName = outerClassInfo.getFqName();
        // A class without a fully qualified name is not looked up and gives null.
        if (fqName != null) {
            Class<?> loadClass = DrawableResourceLoader.loadClass(this.classLoader, fqName.asString());
            KotlinClassReader read = loadClass != null ? KotlinClassReader.Companion.read(loadClass) : null;
            if (read != null) {
                return new JavaClassFinder.Result.KotlinClass(read);
            }
            return null;
        }
        return null;
    }

    @Override
    public final JavaClassFinder.Result.KotlinClass findClassByClassId(ClassId classId2) {
        Intrinsics.checkNotNullParameter(classId2, "classId");
        // Dots in the relative name become '$' so that nested classes use their binary name. For
        // example, package a.b with Outer.Inner gives a.b.Outer$Inner, and the root package adds
        // no prefix.
        String className = StringUtils.replace(classId2.getRelativeClassName().asString(), '.', '$');
        if (!classId2.getPackageFqName().isRoot()) {
            className = classId2.getPackageFqName() + "." + className;
        }
        Class<?> loadClass = DrawableResourceLoader.loadClass(this.classLoader, className);
        KotlinClassReader read = loadClass != null ? KotlinClassReader.Companion.read(loadClass) : null;
        if (read != null) {
            return new JavaClassFinder.Result.KotlinClass(read);
        }
        return null;
    }

    @Override
    public final InputStream findPackageResources(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "packageFqName");
        // Packages outside BUILT_INS_PACKAGE return null. For built-ins packages, BuiltInsPaths
        // supplies a resource path, which is then opened as a stream.
        if (fqName.startsWith(BuiltInNames.BUILT_INS_PACKAGE)) {
            BuiltInsPaths.INSTANCE.getClass();
            String resourcePath = BuiltInsPaths.getResourcePath(fqName);
            this.resourceLoader.getClass();
            return ResourceLoader.openStream(resourcePath);
        }
        return null;
    }
}
