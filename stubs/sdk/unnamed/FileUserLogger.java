// Stand-in for Firebase Crashlytics' file-backed user log store (not served): appends one line per
// message, "timestamp message", to the session's log file.
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class FileUserLogger implements UserLogger {
    public final File file;
    private Writer writer;

    public FileUserLogger(File file) {
        this.file = file;
    }

    @Override
    public synchronized void log(long timestamp, String label) {
        try {
            if (writer == null) {
                writer = new FileWriter(file, true);
            }
            writer.write(timestamp + " " + label + "\n");
            writer.flush();
        } catch (IOException e) {
            // A log line that cannot be written is dropped, as the store drops lines it cannot keep.
        }
    }

    @Override
    public synchronized void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
    }

    @Override
    public String getPath() {
        return file.getPath();
    }
}
