/*
 * Closes a reader that may be null, ignoring any IOException from close; a null argument does
 * nothing.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

import javax.annotation.Nullable;

@Deprecated
public final class IoUtils {
    public static void closeQuietly(@Nullable BufferedReader bufferedReader) {
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
