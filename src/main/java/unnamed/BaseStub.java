package unnamed;

/**
 * Base of stubs; declares no members.
 */
public abstract class BaseStub {
}
