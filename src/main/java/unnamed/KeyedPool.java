/*
 * Provides key objects that pair a value with row and column indices. An instance is taken from a
 * shared deque when one is available instead of being allocated.
 */
package unnamed;

import java.util.ArrayDeque;

public final class KeyedPool<A, B> {
  public final ReferenceHolder keyPool = new ReferenceHolder();

  public static final class PooledKey<A> {
    public static final ArrayDeque POOL;
    public int rowIndex;
    public int colIndex;
    public A key;

    static {
      POOL = new ArrayDeque<>(0);
    }

    public static PooledKey obtain(Object key) {
      PooledKey pooled;
      // All threads share the deque, so every access locks on it.
      synchronized(POOL) {
        pooled = (PooledKey)POOL.poll();
      }

      if (pooled == null) {
        pooled = new PooledKey<>();
      }

      pooled.key = key;
      // Cleared so a reused instance starts with both indices at zero.
      pooled.colIndex = 0;
      pooled.rowIndex = 0;
      return pooled;
    }

    @Override
    public final boolean equals(Object other) {
      boolean result;
      if (other instanceof PooledKey && this.colIndex == ((PooledKey)other).colIndex && this.rowIndex == ((PooledKey)other).rowIndex && this.key.equals(((PooledKey)other).key)) {
        result = true;
      } else {
        result = false;
      }

      return result;
    }

    @Override
    public final int hashCode() {
      // Example: row 1, column 2 and key hash 5 give (31+2)*31+5 = 1028.
      return (this.rowIndex * 31 + this.colIndex) * 31 + this.key.hashCode();
    }
  }
}
