package unnamed;

/**
 * Deprecated base of handlers; declares no members.
 */
@Deprecated
public abstract class HandlerBase {
}
