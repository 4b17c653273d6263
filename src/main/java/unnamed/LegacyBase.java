package unnamed;

/**
 * Deprecated base with no members.
 */
@Deprecated
public abstract class LegacyBase {
}
