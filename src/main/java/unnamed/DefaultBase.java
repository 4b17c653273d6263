/*
 * Abstract stub base whose constructor passes null and zero to its superclass.
 */
package unnamed;

public abstract class DefaultBase extends BaseStub implements StubInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected DefaultBase() {
        super(null, 0);
    }
}
