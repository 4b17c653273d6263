package unnamed;

/** Class loaders of reflected classes. */
public final class ClassLoaderUtils {
    private ClassLoaderUtils() {
    }

    /** The class's own loader, or the system loader for classes of the boot loader. */
    public static ClassLoader getClassLoader(Class<?> klass) {
        ClassLoader loader = klass.getClassLoader();
        return loader != null ? loader : ClassLoader.getSystemClassLoader();
    }
}
