/*
 * Helpers for MediaDrm state exceptions: a type test, and conversion of the exception's diagnostic
 * info into an ExoPlayer error code.
 */
package unnamed;

import android.media.MediaDrm;

public final class MediaDrmErrors {
    public static boolean isMediaDrmStateException(Throwable throwable) {
        return throwable instanceof MediaDrm.MediaDrmStateException;
    }

    /**
     * Casts without checking, so call only after isMediaDrmStateException returns true.
     */
    public static int getDiagnosticCode(Throwable throwable) {
        return com.google.android.exoplayer2.util.Util.getErrorCodeForMediaDrmErrorCode(com.google.android.exoplayer2.util.Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo()));
    }
}
