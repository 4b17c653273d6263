/*
 * Abstract subclass of SelectorBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseSelector extends SelectorBase {
}
