/*
 * Abstract Kotlin one-argument function whose subclasses implement invoke for a Throwable.
 */
package unnamed;

public abstract class ThrowableConsumer implements kotlin.jvm.functions.Function1 {
    public abstract void invoke(Throwable t);
}
