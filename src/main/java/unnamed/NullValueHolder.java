/*
 * A Kotlin Lazy whose value is fixed at null: getValue returns null and toString returns "null"
 * through String.valueOf.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

public final class NullValueHolder<T> implements Lazy<T>, Serializable {

    public final T value = null;

    @Override
    public final T getValue() {
        return this.value;
    }

    // The value is there from the start.
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
