package unnamed;

/**
 * Exposes the memoized KoSource result through the shared INSTANCE.
 */
public final class KoProvider implements ValueSupplier2 {
  public static final KoProvider INSTANCE = new KoProvider();

  public final ValueSupplier2 provider;

  public KoProvider() {
    KoSource source = new KoSource();
    SourceWrapper wrapper = new SourceWrapper(source);
    this.provider = Providers.memoize(wrapper);
  }

  @Override
  public final Object getValue() {
    ValueSupplier2 supplier = this.provider;
    // Casts to KoValue, so a supplier returning any other type fails here with ClassCastException.
    return (KoValue) supplier.getValue();
  }
}
