/*
 * Mutable, serializable boolean box whose toString prints "true" or "false" for value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    @Override
    public final String toString() {
        return this.value ? "true" : "false";
    }
}
