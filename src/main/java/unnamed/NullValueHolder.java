package unnamed;

import java.io.Serializable;

/**
 * Always holds null, so toString returns the text "null".
 */
public final class NullValueHolder<T> implements LazyValue<T>, Serializable {

    public final T value = null;

    @Override
    public final T getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
