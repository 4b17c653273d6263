/*
 * Field kinds, each with the default value a field of that kind takes. ENUM and MESSAGE default to
 * null, and BYTE_STRING uses BaseCollection.EMPTY.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(BaseCollection.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    private FieldType(Serializable serializable) {
        this.defaultValue = serializable;
    }
}
