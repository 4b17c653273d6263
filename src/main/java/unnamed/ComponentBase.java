package unnamed;

/**
 * Base of components; declares no members.
 */
public class ComponentBase {
}
