/*
 * Both constructors give SubClockBase the fixed box type "enof"; the second also passes a width
 * and height.
 */
package unnamed;

public final class DefaultSubClock extends SubClockBase {
    public DefaultSubClock() {
        super(new BoxType("enof"));
    }

    public DefaultSubClock(int width, int height) {
        super(new BoxType("enof"), width, height);
    }
}
