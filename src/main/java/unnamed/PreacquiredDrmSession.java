package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.Set;

/**
 * A DRM session acquired ahead of playback and held by its session manager (ExoPlayer's preacquired
 * session reference); DispatchRunnable3 kind 5 releases it once.
 */
public interface PreacquiredDrmSession {
    boolean isReleased();

    void setReleased(boolean released);

    DrmSession getSession();

    DrmSessionEventListener.EventDispatcher getEventDispatcher();

    Set<?> getManagerReferences();
}
