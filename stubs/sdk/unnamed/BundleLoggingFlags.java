package unnamed;

/** Stand-in for a Play services measurement flag group (logging events with their bundles); no published build declares it under this name. */
public interface BundleLoggingFlags {
    boolean isLogEventAndBundleEnabled();
}
