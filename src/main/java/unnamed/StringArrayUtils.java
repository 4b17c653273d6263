/*
 * Tests a string against a string-array resource, by exact match or by prefix, reading the array
 * from resources on each call.
 */
package unnamed;

import android.content.Context;

public final class StringArrayUtils {
    public static boolean containsInStringArray(Context context, String input, int stringArrayId) {
        // A null input returns false without reading resources.
        if (input == null) {
            return false;
        }
        String[] array = context.getResources().getStringArray(stringArrayId);
        for (String s : array) {
            if (input.equals(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean startsWithAnyInStringArray(Context context, String input, int stringArrayId) {
        if (input == null) {
            return false;
        }
        String[] array = context.getResources().getStringArray(stringArrayId);
        for (String s : array) {
            // Matches when input begins with any entry; the first match ends the scan.
            if (input.startsWith(s)) {
                return true;
            }
        }
        return false;
    }
}
