/*
 * Holds a boolean for the script runtime. As a string it is "true" or "false", as a number 1.0 or
 * 0.0, and it has no keys, since the key iterator is null. Equality and hashing follow the wrapped
 * value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A script boolean: "true"/"false" as a string, 1 or 0 as a number.
 */
public final class BooleanValue implements ScriptValue {
    public final boolean value;

    public BooleanValue(Boolean value) {
        // A null Boolean becomes false.
        this.value = value == null ? false : value.booleanValue();
    }

    @Override
    public String getStringValue() {
        return Boolean.toString(value);
    }

    @Override
    public Boolean getBooleanValue() {
        return Boolean.valueOf(value);
    }

    @Override
    public Iterator getKeyIterator() {
        return null;
    }

    @Override
    public ScriptValue invokeMethod(String methodName, CallContext context, ArrayList parameterList) {
        // toString is the only method it can call. Calling "valueOf" on true, for example, throws
        // IllegalArgumentException with "true.valueOf is not a function."
        if ("toString".equals(methodName)) {
            return new JsString(Boolean.toString(value));
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", Boolean.toString(value), methodName));
    }

    @Override
    public ScriptValue copy() {
        // Returns a new, equal instance. Because equals compares values, the copy and the original
        // match.
        return new BooleanValue(Boolean.valueOf(value));
    }

    @Override
    public Double getNumberValue() {
        return value ? 1.0d : 0.0d;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BooleanValue && ((BooleanValue) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.valueOf(value).hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
