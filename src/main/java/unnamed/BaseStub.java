package unnamed;

/**
 * Base of stubs; declares no members.
 */
public abstract class BaseStub {
    public final Object target;
    public final int flags;

    public BaseStub(Object target, int flags) {
        this.target = target;
        this.flags = flags;
    }
}
