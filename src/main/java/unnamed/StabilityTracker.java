/*
 * Judges whether frame timestamps arrive at a steady rate. Each IntervalWindow takes its baseline
 * from its first interval, then flags any later interval more than 1 ms off it in a 15-slot ring.
 * It counts as stable after more than 15 samples with no flagged slot. isStable consults
 * shortWindow only.
 */
package unnamed;

import java.util.Arrays;

public final class StabilityTracker {
    public boolean initialized;
    public int count = 0;
    public IntervalWindow shortWindow = new IntervalWindow();
    public IntervalWindow longWindow = new IntervalWindow();
    public long lastTimestamp = -9223372036854775807L;

    public final boolean isStable() {
        return this.shortWindow.isStable();
    }

    public static final class IntervalWindow {
        public long firstTime;
        public long inlierCount;
        public long lastTime;
        public int outlierCount;
        public long sum;
        public long baseline = 0;
        public long sampleCount = 0;
        public final boolean[] outlierFlags = new boolean[15];

        public final boolean isStable() {
            // More than 15 samples means at least 16 timestamps, with no slot of the ring still
            // flagged.
            return this.sampleCount > 15 && this.outlierCount == 0;
        }

        public final void addSample(long frameTimeNanos) {
            long samples = this.sampleCount;
            if (samples == 0) {
                this.firstTime = frameTimeNanos;
            } else if (samples == 1) {
                long firstInterval = frameTimeNanos - this.firstTime;
                // The baseline is fixed by the second sample and stays until a reset and a new
                // second sample.
                this.baseline = firstInterval;
                this.sum = firstInterval;
                this.inlierCount = 1L;
            } else {
                long interval = frameTimeNanos - this.lastTime;
                // The slot is sampleCount mod 15, e.g. sample 17 uses slot 2, so a flag clears
                // only when a later inlier lands on the same slot.
                int index = (int) (samples % 15);
                // E.g. with a baseline of 16,666,667 ns, an interval of 17,000,000 deviates
                // 333,333 and is an inlier; 18,000,000 deviates 1,333,333 and flags its slot.
                long deviation = Math.abs(interval - this.baseline);
                boolean[] flags = this.outlierFlags;
                // intervals within 1 ms of the baseline count as inliers
                if (deviation <= 1000000) {
                    this.inlierCount++;
                    this.sum += interval;
                    if (flags[index]) {
                        flags[index] = false;
                        this.outlierCount--;
                    }
                } else if (!flags[index]) {
                    flags[index] = true;
                    this.outlierCount++;
                }
            }
            this.sampleCount = samples + 1;
            this.lastTime = frameTimeNanos;
        }

        /**
         * Times and baseline are left as they are; the next two samples overwrite them because
         * sampleCount restarts at 0.
         */
        public final void reset() {
            this.sampleCount = 0L;
            this.inlierCount = 0L;
            this.sum = 0L;
            this.outlierCount = 0;
            Arrays.fill(this.outlierFlags, false);
        }
    }
}
