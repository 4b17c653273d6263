/*
 * Exposes one boolean flag, "measurement.collection.log_event_and_bundle_v2", defined against the
 * content URI from FlagUris with a default of true; isLogEventAndBundleEnabled reads its value on
 * each call.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements BundleLoggingFlags {
  public static final FeatureFlag logEventAndBundleFlag;

  static {
    final Uri uri = FlagUris.contentUri();
      FlagConfig flagFactory = new FlagConfig(uri, false,  true);
    logEventAndBundleFlag =
            flagFactory.booleanFlag("measurement.collection.log_event_and_bundle_v2", true);
  }

  @Override
  public final boolean isLogEventAndBundleEnabled() {
    return ((Boolean) logEventAndBundleFlag.get()).booleanValue();
  }
}
