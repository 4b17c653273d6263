// Stand-in for the table a decompiled library copy's BitIndexBuilder builds; no published build declares it under this name.
package unnamed;

/** The codes (left-aligned in 32 bits) and their bit lengths, with the builder that holds their indexes. */
public final class RankSelect {
    public final BitIndexBuilder builder;
    public final int[] codes;
    public final int[] lengths;

    public RankSelect(BitIndexBuilder builder, int[] codes, int[] lengths) {
        this.builder = builder;
        this.codes = codes;
        this.lengths = lengths;
    }
}
