/*
 * Singleton whose getValue always returns the single KnSource built in its constructor, cast to
 * KnValue. The source is wrapped with Suppliers.ofInstance and memoized.
 */
package unnamed;

public final class KnProvider implements FlagGroupSupplier {
  public static final KnProvider INSTANCE = new KnProvider();

  public final com.google.common.base.Supplier provider;

  public KnProvider() {
    KnSource source = new KnSource();
    com.google.common.base.Supplier wrapper = com.google.common.base.Suppliers.ofInstance(source);
    this.provider = com.google.common.base.Suppliers.memoize(wrapper);
  }

  @Override
  public final Object getValue() {
    com.google.common.base.Supplier supplier = this.provider;
    return (KnValue) supplier.get();
  }
}
