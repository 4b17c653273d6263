package unnamed;

/**
 * Base for selectors; declares no members.
 */
public abstract class SelectorBase {
}
