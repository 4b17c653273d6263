package unnamed;

/**
 * Implemented by stubs; declares no members.
 */
public interface StubInterface {
}
