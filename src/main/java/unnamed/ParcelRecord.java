package unnamed;

/**
 * A record read from a parcel: two ints and two longs.
 */
public final class ParcelRecord {
    public final int first;
    public final int second;
    public final long third;
    public final long fourth;

    public ParcelRecord(int first, int second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
