package unnamed;

import java.util.ArrayList;

/**
 * Evaluates script operators. The kind field picks the family: COMPARISON_OPERATOR takes the
 * comparison branch in apply, and any other kind takes the arithmetic branch.
 */
public final class OperatorFunction extends OperatorBase {

    public final int kind;
    /**
     * Loose equality. Values of the same class compare directly. Mixed types are coerced one step
     * and compared again recursively until a same-class or final case is reached.
     */
    public static boolean looselyEquals(ScriptValue left, ScriptValue right) {

        // If both objects have the same exact type
        if (left.getClass().equals(right.getClass())) {

            // And the objects are both either null or undefined, they are loosely equal
            if ((left instanceof NullValue) || (left instanceof UndefinedValue)) {
                return true;
            }
            // Or if both objects are numbers and they both have the same numeric values, then
            // they are loosely equal, but not if they are both considered NaN
            else if (left instanceof JsNumber) {
                // Because doubleValue() is compared with ==, -0 and +0 count as equal here.
                return
                        // Not both NaN becasue in JavaScript (and ScriptValue), by definition, two NaN values are NOT equal.
                        // If both are NaN, then they are NOT equal
                        !(Double.isNaN(left.getNumberValue()) && Double.isNaN(right.getNumberValue())) &&
                        left.getNumberValue().doubleValue() == right.getNumberValue().doubleValue();
            }
            else if (left instanceof JsString) {
                return left.getStringValue().equals(right.getStringValue());
            }
            else if (left instanceof BooleanValue) {
                return left.getBooleanValue().equals(right.getBooleanValue());
            }
            else {
                // Any other same-class values are equal only when they are the same instance.
                return left == right;
            }
        }
        // If both are null or undefined
        else if (((left instanceof NullValue) || (left instanceof UndefinedValue)) &&
                 ((right instanceof NullValue) || (right instanceof UndefinedValue))) {
            return true;
        }
        else if (left instanceof JsNumber && right instanceof JsString) {
            // A string operand is converted to a number and the comparison repeats, so 5 and "5"
            // are equal.
            return looselyEquals(left, new JsNumber(right.getNumberValue()));
        }
        else if (left instanceof JsString && right instanceof JsNumber) {
            return looselyEquals(new JsNumber(left.getNumberValue()), right);
        }
        else if (left instanceof BooleanValue) {
            // A boolean on either side becomes a number first. Recursion then continues with that
            // number against the other operand.
            return looselyEquals(new JsNumber(left.getNumberValue()), right);
        }
        else if (right instanceof BooleanValue) {
            return looselyEquals(left, new JsNumber(right.getNumberValue()));
        }
        else if ((left instanceof JsString || left instanceof JsNumber) && right instanceof Store) {
            // A Store compared with a string or number is replaced by its string form. The string
            // may be coerced again in the recursive call.
            return looselyEquals(left, new JsString(right.getStringValue()));
        }
        else if (left instanceof Store && (right instanceof JsString || right instanceof JsNumber)) {
            return looselyEquals(new JsString(left.getStringValue()), right);
        }
        else {
            // Every remaining mix is unequal, for example null against 0 or a Store against null.
            return false;
        }
    }

    /**
     * Store operands become strings first. Two strings compare in String.compareTo order (UTF-16
     * code units), so "10" < "9". Otherwise both sides become numbers, and any NaN yields false.
     */
    public static boolean lessThan(ScriptValue left, ScriptValue right) {

        // First, if either is an object, convert to string
        if (left instanceof Store) {
            left = new JsString(left.getStringValue());
        }
        if (right instanceof Store) {
            right = new JsString(right.getStringValue());
        }

        // If both are string objects, then compare the strings
        if (left instanceof JsString && right instanceof JsString) {
            return (left.getStringValue().compareTo(right.getStringValue()) < 0);
        }
        else {
            Double leftNumeric  = left.getNumberValue();
            Double rightNumeric = right.getNumberValue();

            // At this point, if at least one is a numeric that is NaN, this results in false (NaN
            // values do not compare, therefore the '<' relation concept can't exist)
            if (Double.isNaN(leftNumeric) || Double.isNaN(rightNumeric)) {
                return false;
            }
            // Else, compare left to right
            else {
                // Handle negative zero and positive zero the same way
                if (leftNumeric == 0 && rightNumeric == +0 || leftNumeric == +0 && rightNumeric == 0) {
                    return false;
                }
                // Otherwise, use Java's double comparison function for comparing straight up numerical values
                else if (Double.compare(leftNumeric, rightNumeric) < 0) {
                    return true;
                }
                else {
                    return false;
                }
            }
        }
    }

    /**
     * Computed as "not (right < left)", after the same Store-to-string conversion as lessThan.
     */
    public static boolean lessThanOrEquals(ScriptValue left, ScriptValue right) {
        // First, if either is an object, convert to string
        if (left instanceof Store) {
            left = new JsString(left.getStringValue());
        }
        if (right instanceof Store) {
            right = new JsString(right.getStringValue());
        }

        // If both are string objects then check if left < right by comparing the strings
        if (left instanceof JsString && right instanceof JsString) {
            return !lessThan(right, left);
        }
        // If neither is NaN
        else if (!Double.isNaN(left.getNumberValue()) && !Double.isNaN(right.getNumberValue())) {
            return !lessThan(right, left);
        }
        // Else, if any one of the two are NaN, you return false
        else {
            // This branch is required: lessThan returns false for NaN, so negating it alone would
            // make NaN <= x true.
            return false;
        }
    }

    /**
     * Any kind other than ARITHMETIC_OPERATOR registers the comparison set. Arithmetic registers
     * the numeric and increment operators.
     */
    public OperatorFunction(int operatorClass) {
        super();

        kind = operatorClass;
        if (operatorClass != OperatorFunction.ARITHMETIC_OPERATOR) {
            supportedOperators.add(OperatorType.EQUALS);
            supportedOperators.add(OperatorType.GREATER_THAN);
            supportedOperators.add(OperatorType.GREATER_THAN_EQUALS);
            supportedOperators.add(OperatorType.IDENTITY_EQUALS);
            supportedOperators.add(OperatorType.IDENTITY_NOT_EQUALS);
            supportedOperators.add(OperatorType.LESS_THAN);
            supportedOperators.add(OperatorType.LESS_THAN_EQUALS);
            supportedOperators.add(OperatorType.NOT_EQUALS);
        }
        else {
            supportedOperators.add(OperatorType.ADD);
            supportedOperators.add(OperatorType.DIVIDE);
            supportedOperators.add(OperatorType.MODULUS);
            supportedOperators.add(OperatorType.MULTIPLY);
            supportedOperators.add(OperatorType.NEGATE);
            supportedOperators.add(OperatorType.POST_DECREMENT);
            supportedOperators.add(OperatorType.POST_INCREMENT);
            supportedOperators.add(OperatorType.PRE_DECREMENT);
            supportedOperators.add(OperatorType.PRE_INCREMENT);
            supportedOperators.add(OperatorType.SUBTRACT);
        }
    }

    /**
     * Operands arrive unevaluated and are evaluated through the context here, left before right.
     * Each operator checks its operand count first. An operator outside this instance's family is
     * passed to throwUnsupported.
     */
    @Override
    public final ScriptValue apply(String operator, CallContext context, ArrayList operands) {

        // Handle the different kinds of operators this is
        switch (kind) {
            default -> {
                switch (ArgChecks.parseOperator(operator)) {
                    case ADD: {

                        ArgChecks.checkArgCount("ADD", 2, operands);

                        // Load the first value and the second value. If either is a Store or a string, concatenate them as
                        // string operands. Else, perform convention addition to produce a Double.
                        ScriptValue value1 = context.evaluate((ScriptValue) operands.get(0));
                        ScriptValue value2 = context.evaluate((ScriptValue) operands.get(1));

                        // A string or Store on either side turns + into concatenation, so 1 + "2"
                        // gives "12". Otherwise the numbers are summed, so 1 + 2 gives 3.
                        if ((value1 instanceof Store) || (value1 instanceof JsString) ||
                            (value2 instanceof Store) || (value2 instanceof JsString)) {

                            String           v1  = value1.getStringValue();
                            String           v2  = value2.getStringValue();

                            return new JsString(v1 + v2);
                        }
                        else {
                            double v1  = value1.getNumberValue();
                            double v2  = value2.getNumberValue();
                            Double out = v1+v2;

                            return new JsNumber(out);
                        }
                    }
                    case DIVIDE: {

                        ArgChecks.checkArgCount("DIVIDE", 2, operands);
                        double v1  = context.evaluate((ScriptValue) operands.get(0)).getNumberValue();
                        double v2  = context.evaluate((ScriptValue) operands.get(1)).getNumberValue();
                        // Follows IEEE double rules: 1/0 gives Infinity and 0/0 gives NaN, with no
                        // exception.
                        Double out = v1/v2;

                        return new JsNumber(out);
                    }
                    case MODULUS: {

                        ArgChecks.checkArgCount("MODULUS", 2, operands);
                        double v1  = context.evaluate((ScriptValue) operands.get(0)).getNumberValue();
                        double v2  = context.evaluate((ScriptValue) operands.get(1)).getNumberValue();
                        // Java's % on doubles keeps the dividend's sign, so -5 % 3 gives -2, and x
                        // % 0 gives NaN.
                        Double out = v1%v2;

                        return new JsNumber(out);
                    }
                    case SUBTRACT: {

                        ArgChecks.checkArgCount("SUBTRACT", 2, operands);
                        double v1  = context.evaluate((ScriptValue) operands.get(0)).getNumberValue();
                        // Subtraction is done as adding the negated second operand, for example 7
                        // - 2 as 7 + (-2).
                        Double v2  = -context.evaluate((ScriptValue) operands.get(1)).getNumberValue();
                        Double out = (v2 == null ? Double.NaN : v2) + v1;

                        return new JsNumber(out);
                    }
                    case NEGATE: {

                        ArgChecks.checkArgCount("NEGATE", 1, operands);
                        double v1  = context.evaluate((ScriptValue) operands.get(0)).getNumberValue();
                        Double out = -v1;

                        return new JsNumber(out);
                    }
                    case MULTIPLY: {

                        ArgChecks.checkArgCount("MULTIPLY", 2, operands);
                        double v1  = context.evaluate((ScriptValue) operands.get(0)).getNumberValue();
                        double v2  = context.evaluate((ScriptValue) operands.get(1)).getNumberValue();
                        Double out = v1*v2;

                        return new JsNumber(out);
                    }
                    case POST_INCREMENT:
                    case POST_DECREMENT: {

                        // Takes two operands. Operand 0 is evaluated before operand 1, so the
                        // returned value is the one read before the second operand runs.
                        ArgChecks.checkArgCount(operator, 2, operands);

                        // Yield the first operand; the second is evaluated but its value is not used
                        ScriptValue retVal = context.evaluate((ScriptValue) operands.get(0));
                        context.evaluate((ScriptValue) operands.get(1));
                        return retVal;
                    }
                    case PRE_INCREMENT:
                    case PRE_DECREMENT: {

                        ArgChecks.checkArgCount(operator, 1, operands);

                        // Yield the evaluated operand
                        return context.evaluate((ScriptValue) operands.get(0));
                    }
                    default: {

                        throwUnsupported(operator);
                        // Ends the branch for the compiler. Should throwUnsupported return, throw
                        // null raises a NullPointerException.
                        throw null;
                    }
                }
            }
            case OperatorFunction.COMPARISON_OPERATOR -> {
                boolean res = false;

                // Insure we have two operands exactly
                ArgChecks.checkArgCount(ArgChecks.parseOperator(operator).name(), 2, operands);

                // Load the first value and the second value
                ScriptValue value1 = context.evaluate((ScriptValue) operands.get(0));
                ScriptValue value2 = context.evaluate((ScriptValue) operands.get(1));

                // Perform the operation
                switch (ArgChecks.parseOperator(operator)) {
                    case EQUALS: {
                        res = looselyEquals(value1, value2);
                        break;
                    }
                    case LESS_THAN: {
                        res = lessThan(value1, value2);
                        break;
                    }
                    case LESS_THAN_EQUALS: {
                        res = lessThanOrEquals(value1, value2);
                        break;
                    }
                    case GREATER_THAN: {
                        // Greater-than forms reuse the less-than helpers with the operands
                        // swapped, so they keep the same NaN and string rules.
                        res = lessThan(value2, value1);
                        break;
                    }
                    case GREATER_THAN_EQUALS: {
                        res = lessThanOrEquals(value2, value1);
                        break;
                    }
                    case NOT_EQUALS: {
                        res = !looselyEquals(value1, value2);
                        break;
                    }
                    case IDENTITY_EQUALS: {
                        res = ArgChecks.strictEquals(value1, value2);
                        break;
                    }
                    case IDENTITY_NOT_EQUALS: {
                        res = !ArgChecks.strictEquals(value1, value2);
                        break;
                    }
                    default: {
                        throwUnsupported(operator);
                        throw null;
                    }
                }

                // Returns the shared TRUE_VALUE and FALSE_VALUE constants rather than new objects.
                return res ? ScriptValue.TRUE_VALUE : ScriptValue.FALSE_VALUE;
            }
        }
    }

    /**
     * 1 selects arithmetic and 0 selects comparison, both for the constructor and for apply.
     */
    private static final int ARITHMETIC_OPERATOR           = 1;
    private static final int COMPARISON_OPERATOR           = 0;
}
