// Stand-in for a growable int list of a decompiled library copy (BitIndexBuilder); no published build declares it under this name.
package unnamed;

import java.util.Arrays;

/** Ints in the order they were added. */
public final class BitList {
    public int size;
    private int[] values = new int[16];

    public void add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int[] toArray() {
        return Arrays.copyOf(values, size);
    }
}
