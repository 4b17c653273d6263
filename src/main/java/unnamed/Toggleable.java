/*
 * A ComponentHolder that also reports whether it is currently enabled.
 */
package unnamed;

public interface Toggleable extends ComponentHolder {

    boolean isEnabled();
}
