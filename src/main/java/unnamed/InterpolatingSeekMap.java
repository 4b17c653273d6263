/*
 * Converts between times and positions by linear interpolation over two parallel sorted tables.
 * getSeekPoints looks a millisecond time up in positions and reads the answer from timesUs, while
 * getTimeUsForPosition goes the other way and returns microseconds.
 */
package unnamed;

import android.util.Pair;

public final class InterpolatingSeekMap implements TimeSeeker {
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public InterpolatingSeekMap(long durationUs, long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
        // an unset duration falls back to the last table entry
        this.durationUs = durationUs == -9223372036854775807L ? MessageCodes.msToUs(positions[positions.length - 1]) : durationUs;
    }

    public static Pair<Long, Long> interpolate(long value, long[] fromValues, long[] toValues) {
        // Takes the floor entry for value and scales linearly toward the next one. Mapping
        // {0,1000,2000} onto {0,500,900}, the value 1500 gives (1500, 700). At the last entry the
        // table pair itself is returned, and equal neighbours give the start value.
        int index = MessageCodes.binarySearchFloor(fromValues, value, true);
        long fromStart = fromValues[index];
        long toStart = toValues[index];
        int next = index + 1;
        if (next == fromValues.length) {
            return Pair.create(Long.valueOf(fromStart), Long.valueOf(toStart));
        }
        long fromEnd = fromValues[next];
        long toEnd = toValues[next];
        double fraction = 0.0d;
        if (fromEnd != fromStart) {
            fraction = ((double) value - fromStart) / (fromEnd - fromStart);
        }
        return Pair.create(Long.valueOf(value), Long.valueOf(((long) (fraction * (toEnd - toStart))) + toStart));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekMapping.Targets getSeekPoints(long timeUs) {
        // The time is clamped to the range 0 to duration first, and the same point serves as both
        // seek targets.
        Pair<Long, Long> point = interpolate(MessageCodes.usToMs(MessageCodes.constrainValue(timeUs, 0L, this.durationUs)), this.positions, this.timesUs);
        SeekTarget target = new SeekTarget(MessageCodes.msToUs(((Long) point.first).longValue()), ((Long) point.second).longValue());
        return new SeekMapping.Targets(target, target);
    }

    @Override
    public final long getTimeUsForPosition(long position) {
        return MessageCodes.msToUs(((Long) interpolate(position, this.timesUs, this.positions).second).longValue());
    }

    @Override
    public final long getUnknownDuration() {
        return -1L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
