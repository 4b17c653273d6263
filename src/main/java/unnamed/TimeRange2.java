/*
 * Mutable holder for an enabled flag with start and end times.
 */
package unnamed;

public final class TimeRange2 {
    public boolean enabled;
    public long startTime;
    public long endTime;
}
