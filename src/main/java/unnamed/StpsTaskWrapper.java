/*
 * A TaskBase fixed to a BoxType built from the string "stps".
 */
package unnamed;

public final class StpsTaskWrapper extends TaskBase {
    public StpsTaskWrapper() {
        super(new BoxType("stps"));
    }
}
