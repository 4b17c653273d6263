/*
 * Callback interface for pointer input on a MapPoint or a View; each call carries a screen Point
 * and a long time.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

public interface PointerListener {
    void handleMapPoint(MapPoint mapPoint, Point point, long time, MapPointListenerHolder listener);

    void handleView(View view, Point point, long time, PointerMoveEvent pointerMoveEvent);

    public interface DragCallback {
    }

    public interface TouchCallback {
    }
}
