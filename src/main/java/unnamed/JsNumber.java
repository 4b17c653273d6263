/*
 * Wraps a Double that is never null; a null argument becomes NaN. Conversions follow JavaScript
 * rules: NaN and zero are false, and the string form uses JavaScript's names for special values.
 * The only method it can run is toString.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A script number. Whole values print without a fraction, as JavaScript does.
 */
public final class JsNumber implements ScriptValue {
    public final Double value;

    public JsNumber(Double value) {
        this.value = value == null ? Double.valueOf(Double.NaN) : value;
    }

    @Override
    public String getStringValue() {
        if (Double.isNaN(value)) {
            return "NaN";
        }
        if (Double.isInfinite(value)) {
            return value > 0 ? "Infinity" : "-Infinity";
        }
        // Also catches -0.0, because -0.0 == 0, so negative zero prints as "0".
        if (value == 0) {
            return "0";
        }
        // 2.50 becomes 2.5 with scale 1 and prints "2.5". 100.0 becomes 1E+2 with scale -2, so it
        // prints "100" through toBigInteger.
        BigDecimal decimal = BigDecimal.valueOf(value).stripTrailingZeros();
        return decimal.scale() <= 0 ? decimal.toBigInteger().toString() : decimal.toPlainString();
    }

    @Override
    public Boolean getBooleanValue() {
        return Boolean.valueOf(!Double.isNaN(value) && value != 0);
    }

    @Override
    public Iterator getKeyIterator() {
        return null;
    }

    @Override
    public ScriptValue invokeMethod(String methodName, CallContext context, ArrayList parameterList) {
        if ("toString".equals(methodName)) {
            return new JsString(getStringValue());
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", getStringValue(), methodName));
    }

    @Override
    public ScriptValue copy() {
        return new JsNumber(value);
    }

    @Override
    public Double getNumberValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        // Double.equals makes NaN equal to NaN but 0.0 unequal to -0.0, and hashCode agrees with
        // both.
        return obj instanceof JsNumber && ((JsNumber) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return getStringValue();
    }
}
