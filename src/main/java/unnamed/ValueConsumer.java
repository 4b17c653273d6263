/*
 * Abstract callback that receives one value of type S per consume call.
 */
package unnamed;

public abstract class ValueConsumer<S> {

    public abstract void consume(S value);
}
