/*
 * Validates the arguments of script commands and converts numbers the way JavaScript does.
 * parseOperator maps a command name to its OperatorType. The two count checks throw when an
 * argument list has the wrong length. toInt builds on toInteger. strictEquals compares two script
 * values by their class and then by value. Every method is static and keeps no state.
 */
package unnamed;

import java.util.List;

/**
 * Checks on script command arguments and JavaScript number conversions.
 */
public final class ArgChecks {
    private ArgChecks() {
    }

    /**
     * A command name is the decimal code of its OperatorType.
     */
    public static OperatorType parseOperator(String name) {
        // The name is an index into the enum's declaration order.
        OperatorType[] types = OperatorType.values();
        if (name != null && !name.isEmpty()) {
            try {
                int code = Integer.parseInt(name);
                // For example, "2" gives the third type, while "-1" or an index past the last type
                // falls through to the exception.
                if (code >= 0 && code < types.length) {
                    return types[code];
                }
            } catch (NumberFormatException e) {
                // reported below
            }
        }
        // Null, empty, non-numeric and out-of-range names all end here with the same message.
        throw new IllegalArgumentException(String.format("Unsupported commandName %s", name));
    }

    public static void checkArgCount(String name, int count, List arguments) {
        // For example, a count of 2 with 3 arguments gives "X operation requires 2 parameters
        // found 3".
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", name, count, arguments.size()));
        }
    }

    public static void checkMinArgCount(String name, int count, List arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s", name, count, arguments.size()));
        }
    }

    /**
     * JavaScript ToInteger: NaN gives 0, infinities stay, others drop their fraction.
     */
    public static double toInteger(double value) {
        if (Double.isNaN(value)) {
            return 0.0d;
        }
        // Returning a zero unchanged keeps its sign, so -0.0 stays -0.0.
        if (Double.isInfinite(value) || value == 0.0d) {
            return value;
        }
        // Truncates toward zero: -2.7 gives -2.0 and 2.7 gives 2.0.
        return (value > 0 ? 1 : -1) * Math.floor(Math.abs(value));
    }

    /**
     * JavaScript ToInt32.
     */
    public static int toInt(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value) || value == 0.0d) {
            return 0;
        }
        // Narrowing from long to int keeps the low 32 bits. For example, 4294967301.9 becomes
        // 4294967301, which becomes 5.
        return (int) (long) toInteger(value);
    }

    /**
     * JavaScript ===: same kind and same value; NaN equals nothing.
     */
    public static boolean strictEquals(ScriptValue left, ScriptValue right) {
        // Values of different classes are never equal, so a number never equals a string.
        if (!left.getClass().equals(right.getClass())) {
            return false;
        }
        // Two undefined values, or two null values, are always equal.
        if ((left instanceof UndefinedValue) || (left instanceof NullValue)) {
            return true;
        }
        if (left instanceof JsNumber) {
            double l = left.getNumberValue();
            double r = right.getNumberValue();
            return !Double.isNaN(l) && !Double.isNaN(r) && l == r;
        }
        if (left instanceof JsString) {
            return left.getStringValue().equals(right.getStringValue());
        }
        if (left instanceof BooleanValue) {
            return left.getBooleanValue().equals(right.getBooleanValue());
        }
        // Any other value is equal only to the very same object.
        return left == right;
    }
}
