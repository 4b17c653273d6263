// Stand-in for the session-recording SDK's (UXCam, not served) cache of screenshots: the latest one and
// all kept so far.
package unnamed;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BitmapCache {
    private static final BitmapCache INSTANCE = new BitmapCache();

    public volatile Bitmap current;
    public final List<Bitmap> bitmaps = new CopyOnWriteArrayList<>();

    private BitmapCache() {
    }

    public static BitmapCache getInstance() {
        return INSTANCE;
    }
}
