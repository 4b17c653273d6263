// Stand-in for a library's keyed value store that StringMappers' R8-outlined helper reads a Boolean
// from; no served library declares it under this name.
package unnamed;

public interface ValueStore {
    /** Looks up the value stored under a key; null when there is none. */
    interface Reader {
        Boolean get(int key);
    }
}
