/*
 * Draws a view onto a canvas through a temporary bitmap whose size comes from separate bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public final class ViewSnapshotDrawer {
    public final OverlayWindow snapshot;

    public ViewSnapshotDrawer(OverlayWindow overlayWindow) {
        this.snapshot = overlayWindow;
    }

    public static void drawViewSnapshot(Canvas canvas, OverlayWindowState overlayWindowState) {
        View view = overlayWindowState.view;
        // A view with zero width or height draws nothing.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Rect rect = overlayWindowState.bounds;
        // The bitmap takes the bounds' size, not the view's: bounds (10, 20, 110, 70) give a 100
        // by 50 bitmap drawn at (10, 20).
        Bitmap createBitmap = Bitmap.createBitmap(rect.right - rect.left, rect.bottom - rect.top, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        canvas.drawBitmap(createBitmap, rect.left, rect.top, new Paint());
        // Freed right after the draw call, since each call makes a new bitmap.
        createBitmap.recycle();
    }
}
