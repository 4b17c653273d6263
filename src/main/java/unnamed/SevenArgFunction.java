/*
 * Marker interface, typed by seven parameter types and a result type, that declares no methods.
 */
package unnamed;

public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> {
}
