// Stand-in for the session-recording SDK's (UXCam, not served) screenshot callback: handed each bitmap
// taken (null when taking it failed).
package unnamed;

import android.graphics.Bitmap;

public interface BitmapConsumer {
    void onBitmap(Bitmap bitmap);
}
