/*
 * Singleton whose getValue always returns the single KoSource built in its constructor, cast to
 * KoValue. The source is wrapped with Suppliers.ofInstance and memoized.
 */
package unnamed;

public final class KoProvider implements FlagGroupSupplier {
  public static final KoProvider INSTANCE = new KoProvider();

  public final com.google.common.base.Supplier provider;

  public KoProvider() {
    KoSource source = new KoSource();
    com.google.common.base.Supplier wrapper = com.google.common.base.Suppliers.ofInstance(source);
    this.provider = com.google.common.base.Suppliers.memoize(wrapper);
  }

  @Override
  public final Object getValue() {
    com.google.common.base.Supplier supplier = this.provider;
    return (KoValue) supplier.get();
  }
}
