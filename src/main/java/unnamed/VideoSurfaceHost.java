package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;

/**
 * A view that renders video into a surface it owns and tells its listeners when that surface goes
 * away (ExoPlayer's spherical GL surface view). TaskRunnable kind 4 releases the surface after the
 * view is detached.
 */
public interface VideoSurfaceHost {
    Surface getSurface();

    void setSurface(Surface surface);

    SurfaceTexture getSurfaceTexture();

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    List<Listener> getListeners();

    /** Told before the surface is released. */
    interface Listener {
        void onSurfaceReleased();
    }
}
