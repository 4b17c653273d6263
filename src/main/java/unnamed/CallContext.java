package unnamed;

/**
 * Where script code runs: turns an expression into its value.
 */
public abstract class CallContext {
    public abstract ScriptValue evaluate(ScriptValue expression);

    public final ScriptValue resolve(ScriptValue expression) {
        return evaluate(expression);
    }
}
