/*
 * Models the script value undefined with no state of its own: every instance gives the same
 * conversions, refuses method calls and equals every other instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The script value undefined: the string "undefined", false, and NaN as a number.
 */
public final class UndefinedValue implements ScriptValue {
    @Override
    public String getStringValue() {
        return "undefined";
    }

    @Override
    public Boolean getBooleanValue() {
        return Boolean.FALSE;
    }

    @Override
    public Iterator getKeyIterator() {
        return null;
    }

    @Override
    public ScriptValue invokeMethod(String methodName, CallContext context, ArrayList parameterList) {
        // Every call fails with the method's name in the message, e.g. "Undefined has no function
        // push" for push.
        throw new IllegalStateException(String.format("Undefined has no function %s", methodName));
    }

    @Override
    public ScriptValue copy() {
        // copy hands back the ScriptValue.UNDEFINED constant rather than building a new object.
        return ScriptValue.UNDEFINED;
    }

    @Override
    public Double getNumberValue() {
        return Double.NaN;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality goes by class alone, which keeps it consistent with the fixed hash code of 1.
        return obj instanceof UndefinedValue;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
