package unnamed;

/** A compile-time constant; its type is looked up in a module. */
public abstract class ConstantTypeProvider<T> {
    public final T value;

    public ConstantTypeProvider(T value) {
        this.value = value;
    }

    public abstract KotlinType getType(ModuleDescriptor module);

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
