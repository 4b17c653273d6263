package unnamed;

/**
 * A key that goes back to its pool once its group is emptied.
 */
public interface PooledKey {
    void release();
}
