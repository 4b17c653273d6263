package unnamed;

/**
 * Holds ten int-valued slots and a bit mask of which of them have been set.
 */
public final class IndexedIntSlots {
    public final int[] values;
    public int flags;

    /**
     * Returns the value of slot 7, or 65535 if that slot is unset.
     *
     * @return the stored value, or 65535 if unset
     */
    public final int getLastValue() {
        // Bit 7 (value 128) marks slot 7 as set; 65535 is returned until it is set.
        return (this.flags & 128) != 0 ? values[7] : 65535;
    }

    /**
     * Stores a value in the given slot and marks it as set; slots outside the array are ignored.
     */
    public final void setValue(int slot, int value) {
        if (slot < 0) return;
        if (slot >= this.values.length) return;
        // Bit n marks slot n, so slot 3 sets bit 8. Setting a slot again overwrites its value and
        // leaves the bit set.
        this.flags = 1 << slot | this.flags;
        this.values[slot] = value;
    }

    public IndexedIntSlots() {
        this.values = new int[10];
    }
}
