/*
 * Builds UXCam storage paths under the app's files directory, including a per-session recording
 * directory keyed by SessionState.sha, and checks file names for media prefixes.
 */
package unnamed;

import java.io.File;

public final class UxCamPaths {

    public static String getStoragePath() {
        StringBuilder builder = new StringBuilder();
        File filesDir = ContextProvider.context.getFilesDir();
        String path;
        try {
            path = filesDir.getPath();
        } catch (Exception e) {
            Logger.tag("tag");
            path = null;
        }
        return builder.append(path).append("/UXCam").toString();
    }

    public static boolean isMediaFile(String filePath) {
        // Only the start of the string is checked, so a full path matches only when the path
        // itself begins with "video" or "screen".
        return filePath.startsWith("video") || filePath.startsWith("screen");
    }

    public static String getRecordingDirectory() {
        return new StringBuilder().append(getStoragePath()).append("/").append(SessionState.sha).append("/").toString();
    }
}
