package unnamed;

public final class ClassLoaderFinder
implements KotlinClassFinder {
    public final ClassLoader classLoader;

    public ClassLoaderFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public final void onClassFound(FqName packageFqName) {
        // Nothing to do for a package
    }

    @Override
    public final KotlinClassResult findKotlinClass(FqName fqName) {
        // Wraps the name without loading any class.
        return new KotlinClassResult(fqName);
    }

    @Override
    public final ClassFileData findClassData(KotlinClassFinder.Request request) {
        // Builds the binary class name, with nested names joined by '$'. For example, package a.b
        // with Outer.Inner gives "a.b.Outer$Inner", and the root package adds no prefix. Returns
        // null when the class cannot be loaded.
        ClassId classId = request.classId;
        FqName packageFqName = classId.getPackageFqName();
        String relativeName = classId.getRelativeClassName().asString().replace('.', '$');
        String className = !packageFqName.isRoot() ? packageFqName.asString() + "." + relativeName : relativeName;
        Class<?> klass = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt.tryLoadClass(this.classLoader, className);
        return klass != null ? new ClassFileData(klass) : null;
    }
}
