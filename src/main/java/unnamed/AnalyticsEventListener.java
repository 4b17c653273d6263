/*
 * Callback interface that receives one event's timestamp, parameters, name and origin.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {

  void onEvent(
      long eventTimestampMillis, Bundle eventParams, String eventName, String origin);
}
