package unnamed;

/**
 * Maps a class to an mh2 built from its simple name, or to null when mh2.l rejects that name.
 */
public final class SimpleNameMapper extends ay1 implements ba1 {
    public static final SimpleNameMapper INSTANCE = new SimpleNameMapper();

    public SimpleNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String simpleName = ((Class<?>) obj).getSimpleName();
        mh2 name = null;
        if (!mh2.l(simpleName)) {
            simpleName = null;
        }
        if (simpleName != null) {
            name = mh2.f(simpleName);
        }
        return name;
    }
}
