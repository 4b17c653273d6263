package unnamed;

/**
 * Exposes the memoized KnSource result through the shared INSTANCE.
 */
public final class KnProvider implements ValueSupplier2 {
  public static final KnProvider INSTANCE = new KnProvider();

  public final ValueSupplier2 provider;

  public KnProvider() {
    KnSource source = new KnSource();
    SourceWrapper wrapper = new SourceWrapper(source);
    this.provider = Providers.memoize(wrapper);
  }

  @Override
  public final Object getValue() {
    ValueSupplier2 supplier = this.provider;
    // Casts to KnValue, so a supplier returning any other type fails here with ClassCastException.
    return (KnValue) supplier.getValue();
  }
}
