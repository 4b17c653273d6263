/*
 * Base for script operators. apply hands off to invokeMethod, which subclasses override; the base
 * version rejects every operator with IllegalArgumentException.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Runs the script commands it lists as supported.
 */
public abstract class OperatorBase {
    public final ArrayList<OperatorType> supportedOperators = new ArrayList<>();
    /**
     * operators is the same list object as supportedOperators, so an addition through either shows
     * in both.
     */
    public final ArrayList<OperatorType> operators = supportedOperators;

    public ScriptValue apply(String operator, CallContext context, ArrayList operands) {
        return invokeMethod(operator, context, operands);
    }

    public ScriptValue invokeMethod(String operator, CallContext context, ArrayList operands) {
        throwUnsupported(operator);
        throw null;
    }

    /**
     * Another name for throwUnsupported; it always throws.
     */
    public final void unsupported(String operator) {
        throwUnsupported(operator);
    }

    public final void throwUnsupported(String operator) {
        throw new IllegalArgumentException(String.format("Command not implemented: %s", operator));
    }
}
