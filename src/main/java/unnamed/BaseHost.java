package unnamed;

/**
 * Base of the hosts that fragments are attached to; declares no members.
 */
public abstract class BaseHost {
}
