/*
 * Lets a generic array pool create and measure int[] arrays, reporting a fixed max size of 4 and
 * the pool name "IntegerArrayPool".
 */
package unnamed;

/** Adapter for pooling {@code int[]}. */
public final class IntArrayPoolAdapter implements ArrayPoolAdapter<int[]> {
  @Override
  public final int getMaxSize() {
    return 4;
  }

  @Override
  public final String getPoolName() {
    return "IntegerArrayPool";
  }

  @Override
  public final int getLength(int[] array) {
    return array.length;
  }

  @Override
  public final int[] newArray(int length) {
    return new int[length];
  }
}
