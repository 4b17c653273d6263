// Stand-in for two settings types that the copied library code names SessionConfig (neither library is
// served): Firebase Crashlytics' settings, as its default settings parser (DefaultSessionConfigFactory)
// builds them, and the session-recording SDK's restart delay (SessionRestartTaskLibraryParts).
package unnamed;

public final class SessionConfig {
    /** How long a paused recording session waits before it may restart, in milliseconds. */
    public static long restartDelayMs;

    /** When these settings stop being valid, in epoch milliseconds. */
    public final long expiresAtMillis;
    public final RegistrationOptions sessionData;
    public final FeatureOptions featureFlagData;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public SessionConfig(long expiresAtMillis, RegistrationOptions sessionData, FeatureOptions featureFlagData,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }

    /** Limits on what one session keeps. */
    public static final class RegistrationOptions {
        public final int maxCustomExceptionEvents;

        public RegistrationOptions(int maxCustomExceptionEvents) {
            this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        }
    }

    /** Which reports are collected. */
    public static final class FeatureOptions {
        public final boolean collectReports;
        public final boolean collectAnrs;
        public final boolean collectBuildIds;

        public FeatureOptions(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
            this.collectReports = collectReports;
            this.collectAnrs = collectAnrs;
            this.collectBuildIds = collectBuildIds;
        }
    }
}
