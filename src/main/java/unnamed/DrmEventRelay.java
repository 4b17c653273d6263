package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

/**
 * Hands a child media source's DRM events on to the player's analytics collector (ExoPlayer's
 * media source list forwarding listener); DispatchTask kind 1 and type 0 post the events.
 */
public interface DrmEventRelay {
    AnalyticsCollector getEventListener();
}
