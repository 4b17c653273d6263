/*
 * Holds a name, "identity" unless reassigned, which toString returns, next to a shared list of
 * four easing names.
 */
package unnamed;

public class Easing {
    public static final String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};
    public String name = "identity";

    @Override
    public final String toString() {
        return this.name;
    }
}
