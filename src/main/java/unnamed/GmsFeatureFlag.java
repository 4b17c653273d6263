/*
 * Reports the boolean flag measurement.gmscore_feature_tracking, built once in the static
 * initializer from FlagUris.contentUri() and FlagConfig. isEnabled reads the flag again on each
 * call, and initialize does nothing.
 */
package unnamed;

import android.net.Uri;

public final class GmsFeatureFlag implements FeatureTrackingFlags {
    public static final FeatureFlag flag;

    @Override
    public final void initialize() {
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) flag.get()).booleanValue();
    }

    static {
        Uri uri;
        uri = FlagUris.contentUri();
        flag = new FlagConfig(uri, true, true).booleanFlag("measurement.gmscore_feature_tracking", true);
    }
}
