/*
 * Immutable holder of one ImmutableTreeNode; EMPTY wraps ImmutableTreeNode.EMPTY and is typed for
 * Object values.
 */
package unnamed;

public final class ResultWrapper<V> {
    public static final ResultWrapper<Object> EMPTY = new ResultWrapper<>(ImmutableTreeNode.EMPTY);
    public final ImmutableTreeNode<V> tree;

    public ResultWrapper(ImmutableTreeNode<V> immutableTreeNode) {
        this.tree = immutableTreeNode;
    }
}
