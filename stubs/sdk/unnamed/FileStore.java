// Stand-in for Firebase Crashlytics' file store (not served): one directory per session under a root,
// where UserLogManager keeps each session's user log.
package unnamed;

import java.io.File;

public final class FileStore {
    public final File root;

    public FileStore(File root) {
        this.root = root;
    }

    /** The file of that name in the session's directory, which is created when missing. */
    public File getFile(String sessionId, String name) {
        File dir = new File(root, sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }
}
