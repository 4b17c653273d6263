package unnamed;

/** The result of looking up a Kotlin class by name. */
public final class KotlinClassResult {
    public final FqName fqName;

    public KotlinClassResult(FqName fqName) {
        this.fqName = fqName;
    }
}
