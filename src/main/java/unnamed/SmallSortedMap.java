package unnamed;

/**
 * A map whose entries may be frozen; checkMutable throws once it is.
 */
public abstract class SmallSortedMap {
    public abstract void checkMutable();
}
