/*
 * Wraps a string that cannot be null. An empty string is false and any other string is true.
 * Calling any method on it throws. Its keys come from a CharSequenceIterator over it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A script string. Its keys are its character indexes; as a number it is parsed, with the empty
 * string giving 0 and anything unparsable NaN.
 */
public final class JsString implements ScriptValue {
    public final String value;

    public JsString(String value) {
        if (value == null) {
            throw new IllegalArgumentException("StringValue cannot be null.");
        }
        this.value = value;
    }

    @Override
    public String getStringValue() {
        return value;
    }

    @Override
    public Boolean getBooleanValue() {
        return Boolean.valueOf(!value.isEmpty());
    }

    @Override
    public Iterator getKeyIterator() {
        return new CharSequenceIterator(this);
    }

    @Override
    public ScriptValue invokeMethod(String methodName, CallContext context, ArrayList parameterList) {
        // No string methods are supported, so every name fails here, including toString.
        throw new IllegalArgumentException(String.format("%s is not a String function", methodName));
    }

    @Override
    public ScriptValue copy() {
        return new JsString(value);
    }

    @Override
    public Double getNumberValue() {
        if (value.isEmpty()) {
            return 0.0d;
        }
        try {
            // Double.valueOf trims surrounding whitespace and accepts exponents, so " 12 " gives
            // 12.0 and "1e3" gives 1000.0; "abc" gives NaN.
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof JsString && ((JsString) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Unlike getStringValue, this quotes the text without escaping: hi becomes "hi".
        return "\"" + value + "\"";
    }
}
