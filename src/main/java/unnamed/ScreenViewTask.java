/*
 * Records a screen transition as a screen_view event. run strips the screen name and class entries
 * from the given bundle and builds the event from what remains through the engine's event
 * parameters. It then hands the event to the analytics session with both screens and the
 * timestamp.
 */
package unnamed;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {
  public final AnalyticsSession analytics;
  public final Bundle params;
  public final ScreenRef fromScreen;
  public final ScreenRef toScreen;
  public final long timestamp;

  @Override
  public final void run() {
    ScreenRef fromScreen = this.fromScreen;
    ScreenRef toScreen = this.toScreen;
    long timestamp = this.timestamp;
    Bundle params = this.params;
    String key = "screen_name";
    // The removal changes the bundle object passed to the constructor itself, since only a
    // reference was stored.
    params.remove(key);
    key = "screen_class";
    params.remove(key);
    AnalyticsSession analytics = this.analytics;
    AnalyticsEngine engine = (AnalyticsEngine)analytics.engine;
    EventParams eventParams = engine.eventParams;
    AnalyticsEngine.prepareParams(eventParams);
    String eventName = "screen_view";
    boolean flag = true;
    analytics.recordScreenView(fromScreen, toScreen, timestamp, flag, eventParams.createEvent(eventName, params, null, false));
  }

  public ScreenViewTask(AnalyticsSession analytics, Bundle params, ScreenRef fromScreen, ScreenRef toScreen, long timestamp) {
    this.analytics = analytics;
    this.params = params;
    this.fromScreen = fromScreen;
    this.toScreen = toScreen;
    this.timestamp = timestamp;
  }
}
