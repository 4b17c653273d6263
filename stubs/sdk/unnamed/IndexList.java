// Stand-in for an int-to-int index of a decompiled library copy (BitIndexBuilder); no published build declares it under this name.
package unnamed;

import java.util.HashMap;

/** Maps one int to another; a later put for the same key replaces the earlier value. */
public final class IndexList {
    private final HashMap<Integer, Integer> entries = new HashMap<>();

    public void put(int key, int value) {
        entries.put(key, value);
    }
}
