/*
 * A checked exception that carries another exception as its cause; its message comes from the
 * cause's toString.
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException(Exception exc) {
        super(exc);
    }
}
