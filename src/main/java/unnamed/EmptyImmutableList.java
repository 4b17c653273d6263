/*
 * Backs an immutable list with a fixed array whose first length slots, from offset zero, are the
 * elements; EMPTY is the shared zero-length instance.
 */
package unnamed;

public final class EmptyImmutableList extends ImmutableList {
  public static final EmptyImmutableList EMPTY = new EmptyImmutableList(new Object[0], 0);
  public final transient Object[] elements;
  public final transient int length;

  public EmptyImmutableList(Object[] elements, int length) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public final void copyIntoArray(Object[] target) {
    System.arraycopy(this.elements, 0, target, 0, this.length);
  }

  @Override
  public final int internalLength() {
    return this.length;
  }

  @Override
  public final int internalOffset() {
    return 0;
  }

  @Override
  public final Object[] internalArray() {
    return this.elements;
  }

  @Override
  public final Object get(int index) {
    // Bounds are checked against length, not the array size, so slots past length stay
    // unreachable.
    com.google.common.base.Preconditions.checkElementIndex(index, this.length);
    Object element = this.elements[index];
    // Throws NullPointerException if the stored slot is null.
    element.getClass();
    return element;
  }

  @Override
  public final int size() {
    return this.length;
  }
}
