package unnamed;

/** A numeric compile-time constant. */
public abstract class ConstantValue<T> extends ConstantTypeProvider<T> {
    public ConstantValue(T value) {
        super(value);
    }
}
