/*
 * Script null: it reads as "null", false and 0.0, has no keys and no methods, and any two
 * instances are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The script value null: the string "null", false, and 0 as a number.
 */
public final class NullValue implements ScriptValue {
    @Override
    public String getStringValue() {
        return "null";
    }

    @Override
    public Boolean getBooleanValue() {
        return Boolean.FALSE;
    }

    @Override
    public Iterator getKeyIterator() {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override
    public ScriptValue invokeMethod(String methodName, CallContext context, ArrayList parameterList) {
        // Calling any method on null fails, with the method name in the message.
        throw new IllegalStateException(String.format("null has no function %s", methodName));
    }

    @Override
    public ScriptValue copy() {
        // Returns the shared ScriptValue.NULL_VALUE rather than this.
        return ScriptValue.NULL_VALUE;
    }

    @Override
    public Double getNumberValue() {
        return 0.0d;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality by type agrees with the constant hashCode.
        return obj instanceof NullValue;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
