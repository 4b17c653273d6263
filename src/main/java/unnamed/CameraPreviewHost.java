package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hosts a camera preview; frameAvailable is set when the surface has a new frame.
 */
public abstract class CameraPreviewHost {
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
}
