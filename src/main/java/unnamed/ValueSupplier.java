/*
 * Getter that returns the source's z field as it stands at each call of get().
 */
package unnamed;

public final class ValueSupplier implements ValueGetter {
    public final com.google.android.exoplayer2.l source;

    public ValueSupplier(com.google.android.exoplayer2.l source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        Object object = this.source.z;
        return object;
    }
}
