/*
 * Describes a field: whether it repeats, whether it is lazy, and its default value.
 */
package unnamed;

public interface FieldAccessor extends ContentProvider {
    boolean isRepeated();

    ConstantTypeProvider<?> getDefaultValue();

    boolean hasDefault();

    boolean isLazy();
}
