/*
 * Sets the owner's frameAvailable flag to true on each new frame from the texture; nothing here
 * clears it.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class SurfaceFrameListener implements SurfaceTexture.OnFrameAvailableListener {
  public final CameraPreviewHost owner;

  public SurfaceFrameListener(CameraPreviewHost owner) {
    this.owner = owner;
  }

  @Override
  public final void onFrameAvailable(SurfaceTexture texture) {
    this.owner.frameAvailable.set(true);
  }
}
