/*
 * Maps long keys to values in immutable nodes. get walks down comparing against each node's key.
 * put copies only the nodes on the search path and passes the new children to rebalance. withKey
 * re-bases a subtree root when a rotation moves it under a different parent. A node of size 0
 * stands for an empty subtree, and each new leaf uses it for both children.
 */
package unnamed;

// Persistent size-balanced tree; a child's key is stored relative to its parent's key.
public final class ImmutableTreeNode<V> {

    /**
     * Shared empty tree, the starting point for every put.
     */
    public static final ImmutableTreeNode<Object> EMPTY = new ImmutableTreeNode<>();
    /**
     * Subtree node count, summed from both children in the constructor, so neither child may be
     * null.
     */
    public final int size;
    public final long key;
    public final V value;
    public final ImmutableTreeNode<V> left;
    public final ImmutableTreeNode<V> right;

    public ImmutableTreeNode() {
        this.size = 0;
        this.key = 0;
        this.value = null;
        this.left = null;
        this.right = null;
    }

    public ImmutableTreeNode(long j, V v2, ImmutableTreeNode<V> immutableTreeNode, ImmutableTreeNode<V> immutableTreeNode2) {
        this.key = j;
        this.value = v2;
        this.left = immutableTreeNode;
        this.right = immutableTreeNode2;
        this.size = immutableTreeNode.size + 1 + immutableTreeNode2.size;
    }

    /**
     * Subtracts each visited key, keeping the lookup key relative to the current node. Example:
     * root key 10 with left child key -3 holds absolute key 7. get(7) goes left with 7 - 10 = -3
     * and matches there.
     */
    public final V get(long j) {
        if (this.size == 0) {
            return null;
        }
        long j2 = this.key;
        if (j < j2) {
            return this.left.get(j - j2);
        }
        return j > j2 ? this.right.get(j - j2) : this.value;
    }

    /**
     * The key argument is relative to this node's parent, just like key. Returns this when the key
     * already maps to the same value by reference, and otherwise a new root.
     */
    public final ImmutableTreeNode put(V v, long j) {
        if (this.size == 0) {
            return new ImmutableTreeNode(j, v, this, this);
        }
        long j2 = this.key;
        ImmutableTreeNode<V> immutableTreeNode = this.right;
        ImmutableTreeNode<V> immutableTreeNode2 = this.left;
        if (j < j2) {
            return rebalance(immutableTreeNode2.put(v, j - j2), immutableTreeNode);
        }
        if (j <= j2) {
            // Equal key: the value is replaced in a copy that keeps both children. j equals key
            // here, so the stored offset is unchanged.
            return v == this.value ? this : new ImmutableTreeNode(j, v, immutableTreeNode2, immutableTreeNode);
        }
        return rebalance(immutableTreeNode2, immutableTreeNode.put(v, j - j2));
    }

    // rotates when one side holds at least five times as many nodes as the other
    public final ImmutableTreeNode<V> rebalance(ImmutableTreeNode<V> immutableTreeNode, ImmutableTreeNode<V> immutableTreeNode2) {
        if (immutableTreeNode == this.left && immutableTreeNode2 == this.right) {
            return this;
        }
        long j = this.key;
        V v = this.value;
        if (immutableTreeNode.size + immutableTreeNode2.size <= 1) {
            return new ImmutableTreeNode(j, v, immutableTreeNode, immutableTreeNode2);
        }
        int i = immutableTreeNode.size;
        int i2 = immutableTreeNode2.size;
        // With an empty right side, any left side of two or more nodes takes this branch.
        if (i >= i2 * 5) {
            ImmutableTreeNode<V> immutableTreeNode3 = immutableTreeNode.right;
            // Uses a single rotation when the left child's inner subtree is smaller than twice its
            // outer subtree. Otherwise it rotates twice through that inner child.
            if (immutableTreeNode3.size < immutableTreeNode.left.size * 2) {
                // The left child becomes the root at offset left.key + j, and the old root sits
                // under it at -left.key. The moved inner subtree is re-based by left.key. Example:
                // j 10, left key -4 and inner key 2 (absolute 8) give a new root at 6, the old
                // root at +4 and the inner subtree at -2, so every absolute key is unchanged.
                return new ImmutableTreeNode(immutableTreeNode.key + j, immutableTreeNode.value, immutableTreeNode.left, new ImmutableTreeNode(-immutableTreeNode.key, v, immutableTreeNode3.withKey(immutableTreeNode.key + immutableTreeNode3.key), immutableTreeNode2));
            }
            // The inner grandchild rises to the root. Its two subtrees are re-based under the
            // former left child and the former root.
            return new ImmutableTreeNode(immutableTreeNode3.key + immutableTreeNode.key + j, immutableTreeNode3.value, new ImmutableTreeNode(-immutableTreeNode3.key, immutableTreeNode.value, immutableTreeNode.left, immutableTreeNode3.left.withKey(immutableTreeNode3.left.key + immutableTreeNode3.key)), new ImmutableTreeNode((-immutableTreeNode.key) - immutableTreeNode3.key, v, immutableTreeNode3.right.withKey(immutableTreeNode3.right.key + immutableTreeNode3.key + immutableTreeNode.key), immutableTreeNode2));
        } else if (i2 < i * 5) {
            return new ImmutableTreeNode(j, v, immutableTreeNode, immutableTreeNode2);
        } else {
            ImmutableTreeNode<V> immutableTreeNode4 = immutableTreeNode2.left;
            // Mirror image of the left case, using the right child's left subtree.
            if (immutableTreeNode4.size < immutableTreeNode2.right.size * 2) {
                return new ImmutableTreeNode(immutableTreeNode2.key + j, immutableTreeNode2.value, new ImmutableTreeNode(-immutableTreeNode2.key, v, immutableTreeNode, immutableTreeNode4.withKey(immutableTreeNode4.key + immutableTreeNode2.key)), immutableTreeNode2.right);
            }
            return new ImmutableTreeNode(immutableTreeNode4.key + immutableTreeNode2.key + j, immutableTreeNode4.value, new ImmutableTreeNode((-immutableTreeNode2.key) - immutableTreeNode4.key, v, immutableTreeNode, immutableTreeNode4.left.withKey(immutableTreeNode4.left.key + immutableTreeNode4.key + immutableTreeNode2.key)), new ImmutableTreeNode(-immutableTreeNode4.key, immutableTreeNode2.value, immutableTreeNode4.right.withKey(immutableTreeNode4.right.key + immutableTreeNode4.key), immutableTreeNode2.right));
        }
    }

    /**
     * Only a subtree root stores its offset to the parent, so changing that one node re-bases the
     * whole subtree.
     */
    public final ImmutableTreeNode<V> withKey(long j) {
        if (this.size == 0) {
            return this;
        }
        return j == this.key ? this : new ImmutableTreeNode<>(j, this.value, this.left, this.right);
    }
}
