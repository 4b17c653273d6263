package unnamed;

import java.io.IOException;
import okhttp3.ResponseBody;

/**
 * An error body's text for the decompiled Kotlin callbacks: Kotlin declares no checked exceptions,
 * so an I/O failure while reading goes on up unchanged, as it did in the Kotlin original.
 */
public final class ErrorBodies {
    private ErrorBodies() {
    }

    public static String string(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            throw ErrorBodies.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
