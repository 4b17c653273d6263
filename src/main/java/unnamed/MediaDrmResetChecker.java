/*
 * Reports whether a throwable is a MediaDrmResetException, returning false for null or any other
 * type.
 */
package unnamed;

import android.media.MediaDrmResetException;

public final class MediaDrmResetChecker {

    public static boolean isMediaDrmReset(Throwable throwable) {
        return throwable instanceof MediaDrmResetException;
    }
}
