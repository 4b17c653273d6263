/*
 * Evaluates NOT, AND and OR for a script interpreter, with AND and OR short-circuiting.
 */
package unnamed;

import java.util.ArrayList;

public final class LogicalOperators extends OperatorBase {
    /**
     * Registers the three operator types that this handler answers.
     */
    public LogicalOperators() {
        this.operators.add(OperatorType.AND);
        this.operators.add(OperatorType.NOT);
        this.operators.add(OperatorType.OR);
    }

    @Override
    public final ScriptValue invokeMethod(String methodName, CallContext context, ArrayList parameters) {
        // Each case is matched to its operator by the name it passes to checkArgCount, and
        // operands are evaluated only when needed through context.
        switch (ArgChecks.parseOperator(methodName).ordinal()) {
            case 47:
                ArgChecks.checkArgCount("NOT", 1, parameters);
                ScriptValue operand = context.evaluate((ScriptValue) parameters.get(0));
                return new BooleanValue(!operand.getBooleanValue());
            case 1:
                ArgChecks.checkArgCount("AND", 2, parameters);
                ScriptValue leftOperand = context.evaluate((ScriptValue) parameters.get(0));
                // AND returns the left value itself when it is false, without evaluating the
                // right; otherwise it returns the right value unchanged, not converted to a
                // boolean.
                if (!leftOperand.getBooleanValue()) {
                    return leftOperand;
                }
                return context.evaluate((ScriptValue) parameters.get(1));
            case 50:
                ArgChecks.checkArgCount("OR", 2, parameters);
                ScriptValue firstOperand = context.evaluate((ScriptValue) parameters.get(0));
                // OR mirrors AND: a true first operand is returned as is, and the second is not
                // evaluated.
                if (firstOperand.getBooleanValue()) {
                    return firstOperand;
                }
                return context.evaluate((ScriptValue) parameters.get(1));
            default:
                unsupported(methodName);
                throw null;
        }
    }
}
