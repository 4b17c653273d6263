/*
 * Adds no members of its own; all behavior comes from ComponentBase.
 */
package unnamed;

public class ComponentStub extends ComponentBase {
}
