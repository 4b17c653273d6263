/*
 * Interface exposing one shared ComponentDispatcher, built with argument 12 when the interface
 * initializes.
 */
package unnamed;

public interface DefaultsHolder {
    public static final ComponentDispatcher defaults = new ComponentDispatcher(12);
}
