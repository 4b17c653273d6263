package unnamed;

/**
 * Subclasses implement the void invoke(Throwable) declared here.
 */
public abstract class ThrowableConsumer implements UnaryFunction<Throwable, UnitValue> {
    public abstract void invoke(Throwable t);
}
