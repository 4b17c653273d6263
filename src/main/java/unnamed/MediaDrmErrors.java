package unnamed;

import android.media.MediaDrm;

public final class MediaDrmErrors {
    public static boolean isMediaDrmStateException(Throwable throwable) {
        return throwable instanceof MediaDrm.MediaDrmStateException;
    }

    /**
     * The throwable must be a MediaDrmStateException, checked with isMediaDrmStateException first;
     * otherwise the cast throws.
     */
    public static int getDiagnosticCode(Throwable throwable) {
        return MessageCodes.errorCodeForDrmCode(MessageCodes.codeFromDiagnosticInfo(((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo()));
    }
}
