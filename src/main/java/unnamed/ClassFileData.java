package unnamed;

/** A class found by a class finder. */
public final class ClassFileData {
    public final Class<?> klass;

    public ClassFileData(Class<?> klass) {
        this.klass = klass;
    }
}
