/*
 * Records binary code strings as left-aligned 32-bit words with their lengths, and maps each
 * caller index to its entry position and back. build passes both arrays to RankSelect.
 */
package unnamed;

public final class BitIndexBuilder {
    public final BitList bits = new BitList();
    public final BitList lengths = new BitList();
    public final IndexList startIndex = new IndexList();
    public final IndexList endIndex = new IndexList();

    public final void append(int index, String code) {
        // Radix 2 parsing throws NumberFormatException for empty or non-binary codes. For example,
        // "101" becomes 5 and is stored as 5 << 29.
        int parseInt = Integer.parseInt(code, 2);
        int length = code.length();
        // Left-align the code within a 32-bit word
        this.bits.add(parseInt << (32 - length));
        this.lengths.add(length);
        this.startIndex.put(index, this.bits.size - 1);
        this.endIndex.put(this.bits.size - 1, index);
    }

    public final RankSelect build() {
        return new RankSelect(this, this.bits.toArray(), this.lengths.toArray());
    }
}
