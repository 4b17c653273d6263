/*
 * Base for script functions written in Java: subclasses supply evaluate, and call forwards to it
 * unchanged. As a script value it converts to "[object Function]", to true and to NaN, has no
 * keys, and answers only toString, which yields its name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A script function written in Java, known by its name.
 */
public abstract class NativeFunction implements ScriptValue {
    public final String name;

    public NativeFunction(String name) {
        this.name = name;
    }

    public abstract ScriptValue evaluate(CallContext context, List<ScriptValue> arguments);

    public final ScriptValue call(CallContext context, List<ScriptValue> arguments) {
        return evaluate(context, arguments);
    }

    @Override
    public String getStringValue() {
        return "[object Function]";
    }

    @Override
    public Boolean getBooleanValue() {
        return Boolean.TRUE;
    }

    @Override
    public Iterator getKeyIterator() {
        return null;
    }

    @Override
    public ScriptValue invokeMethod(String methodName, CallContext context, ArrayList parameterList) {
        if ("toString".equals(methodName)) {
            return new JsString(name);
        }
        // Any method name other than toString throws IllegalArgumentException naming that method.
        throw new IllegalArgumentException(String.format("%s is not a function", methodName));
    }

    @Override
    public ScriptValue copy() {
        // Returns itself instead of a copy, since its only field is a final name string.
        return this;
    }

    @Override
    public Double getNumberValue() {
        return Double.NaN;
    }
}
