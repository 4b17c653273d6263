package unnamed;

/**
 * Plain mutable fields; nothing here keeps min, max, count and totals consistent.
 */
public final class TimingStats {
    public long min;
    public long count;
    public long total;
    public long max;
    public long sum;
}
