/*
 * Adds no members; all behavior is inherited from BinderStub.
 */
package unnamed;

public final class DefaultFilter extends BinderStub {
}
