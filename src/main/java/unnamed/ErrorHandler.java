/*
 * Marker interface, typed by a Throwable subtype, declaring no methods.
 */
package unnamed;

public interface ErrorHandler<T extends Throwable> {
}
