/*
 * A ScriptValue that carries only a control name. It reads as a string as that name and has no
 * keys, while reading it as a boolean or number, or calling a method on it, throws
 * IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A completion that steers a loop or function: continue, break or return.
 */
public final class ControlValue implements ScriptValue {
    public final String name;

    public ControlValue(String name) {
        this.name = name;
    }

    @Override
    public String getStringValue() {
        return name;
    }

    @Override
    public Boolean getBooleanValue() {
        throw new IllegalStateException("Control is not a boolean");
    }

    @Override
    public Iterator getKeyIterator() {
        return null;
    }

    @Override
    public ScriptValue invokeMethod(String methodName, CallContext context, ArrayList parameterList) {
        throw new IllegalStateException("Control does not have functions");
    }

    @Override
    public ScriptValue copy() {
        // The same instance is returned, since its only field is final and cannot change.
        return this;
    }

    @Override
    public Double getNumberValue() {
        throw new IllegalStateException("Control is not a double");
    }
}
