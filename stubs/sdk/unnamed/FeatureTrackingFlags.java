package unnamed;

/** Stand-in for a Play services measurement flag group (feature tracking); no published build declares it under this name. */
public interface FeatureTrackingFlags {
    void initialize();

    boolean isEnabled();
}
