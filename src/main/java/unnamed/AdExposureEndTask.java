/*
 * Ends one exposure of an ad unit by decrementing that unit's open count in the tracker's
 * unitCounts. When the count reaches zero, it removes the entry, logs the unit's exposure time
 * from unitStartTimes and drops that start entry. When no units remain open after that, it also
 * logs the overall ad exposure measured from exposureStartTime and resets that time. An id with no
 * count only produces a warning.
 */
package unnamed;

public final class AdExposureEndTask implements Runnable {
    public final AdExposureTracker tracker;
    public final String adUnitId;
    public final long timestamp;

    public AdExposureEndTask(AdExposureTracker tracker, String str, long timestamp) {
        this.tracker = tracker;
        this.adUnitId = str;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.tracker.prepare();
        String str = this.adUnitId;
        Preconditions.checkNotEmpty(str);
        FlagTable flagTable = this.tracker.unitCounts;
        Integer orDefault = (Integer) flagTable.getOrDefault(str, null);
        AnalyticsComponent component = this.tracker.component;
        if (orDefault == null) {
            DataCollectionComponents components = ((AnalyticsEngine) component).components;
            AnalyticsEngine.checkComponents(components);
            components.warnings.logWithArg(str, "Call to endAdUnitExposure for unknown ad unit id");
            return;
        }
        AnalyticsEngine analyticsEngine = (AnalyticsEngine) component;
        AnalyticsSession analyticsSession = analyticsEngine.session;
        AnalyticsEngine.checkSession(analyticsSession);
        ScreenRef screen = analyticsSession.getScreen(false);
        // Example: a count of 2 becomes 1 and is written back at the end; a count of 1 becomes 0
        // and takes the logging path.
        int remaining = orDefault.intValue()-1;
        if (remaining == 0) {
            flagTable.remove(str);
            FlagTable flagTable2 = this.tracker.unitStartTimes;
            Long orDefault2 = (Long) flagTable2.getOrDefault(str, null);
            DataCollectionComponents components2 = analyticsEngine.components;
            long endTime = this.timestamp;
            if (orDefault2 == null) {
                AnalyticsEngine.checkComponents(components2);
                components2.warnings.log("First ad unit exposure time was never set");
            } else {
                // The duration is end minus start; for example, a start of 1000 and an end of 4500
                // log 3500.
                long longValue = endTime - orDefault2;
                flagTable2.remove(str);
                this.tracker.logAdUnitExposure(str, longValue, screen);
            }
            if (flagTable.isEmpty()) {
                long exposureStart = this.tracker.exposureStartTime;
                // Zero means "not set", so a stored start time of exactly 0 is reported as
                // missing.
                if (exposureStart == 0) {
                    AnalyticsEngine.checkComponents(components2);
                    components2.warnings.log("First ad exposure time was never set");
                    return;
                } else {
                    this.tracker.logAdExposure(endTime - exposureStart, screen);
                    // Resetting to 0 marks the overall exposure as closed, so the next start can
                    // set it again.
                    this.tracker.exposureStartTime = 0L;
                    return;
                }
            }
            return;
        }
        flagTable.put(str, remaining);
    }
}
