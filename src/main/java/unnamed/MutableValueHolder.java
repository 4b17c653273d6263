/*
 * Interface that combines the ValueProvider and ValueGetter contracts for one value type and adds
 * nothing of its own.
 */
package unnamed;

public interface MutableValueHolder<V> extends ValueProvider<V>, ValueGetter<V> {
}
