/*
 * A single-method supplier that returns an untyped value on demand.
 */
package unnamed;

public interface FlagGroupSupplier
{
    Object getValue();
}
