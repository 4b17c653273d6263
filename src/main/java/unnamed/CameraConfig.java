/*
 * Immutable holder for an open android.hardware.Camera together with its decoder options,
 * auto-focus, flash and zoom settings, orientation and capability flags. All fields are public and
 * final, so changing any setting means building a new instance.
 */
package unnamed;

import android.hardware.Camera;

public final class CameraConfig {
    public final Camera camera;
    public final com.budiyev.android.codescanner.b decoderOptions;
    public final GridPosition autoFocus;
    public final GridPosition flash;
    public final GridPosition zoom;
    public final int orientation;
    public final boolean frontFacing;
    public final boolean flashSupported;
    public final boolean autoFocusSupported;

    /**
     * The CameraInfo is read only for its facing value and is not stored. Orientation and both
     * supported flags are kept exactly as passed, with no check against the camera.
     */
    public CameraConfig(Camera camera, Camera.CameraInfo cameraInfo, com.budiyev.android.codescanner.b decoderOptions, GridPosition autoFocus, GridPosition flash, GridPosition zoom, int orientation, boolean flashSupported, boolean autoFocusSupported) {
        this.camera = camera;
        this.decoderOptions = decoderOptions;
        this.autoFocus = autoFocus;
        this.flash = flash;
        this.zoom = zoom;
        this.orientation = orientation;
        // Every other facing value counts as
        // not front-facing.
        this.frontFacing = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        this.flashSupported = flashSupported;
        this.autoFocusSupported = autoFocusSupported;
    }
}
