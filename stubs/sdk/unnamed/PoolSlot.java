// Stand-in for the slot type of the pool that SerializedThrowable's second constructor allocates (an
// R8-merged library class, not identifiable); the copy only allocates an array of them.
package unnamed;

public final class PoolSlot {
}
