package unnamed;

public final class PackageVisibility extends hb4 {
    public static final PackageVisibility INSTANCE = new PackageVisibility();

    public PackageVisibility() {
        super("package", false);
    }

    /**
     * Returns 0 for itself, 1 for eb4.e.c or eb4.f.c, and -1 for every other visibility.
     */
    @Override
    public final Integer a(hb4 visibility) {
        bo1.f(visibility, "visibility");
        if (this == visibility) {
            return 0;
        }
        a72 ignored = eb4.a;
        return visibility == eb4.e.c || visibility == eb4.f.c ? 1 : -1;
    }

    @Override
    public final String b() {
        return "public/*package*/";
    }

    @Override
    public final hb4 c() {
        return eb4.g.c;
    }
}
