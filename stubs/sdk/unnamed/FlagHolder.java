package unnamed;

/** Stand-in for a Play services phenotype holder that CachedFlag creates once at class load; only its kind is kept. */
public final class FlagHolder {
    public final int kind;

    public FlagHolder(int kind) {
        this.kind = kind;
    }
}
