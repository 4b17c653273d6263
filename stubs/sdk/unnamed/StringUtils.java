// Stand-in for Firebase Crashlytics' (not served) string sanitizer for user ids and custom keys.
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    /** Trims the text and cuts it to at most maxLength characters; null stays null. */
    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
