package unnamed;

import java.util.List;

/**
 * Where the script log function writes.
 */
public final class LogSink {
    public final Writer writer;

    public LogSink(Writer writer) {
        this.writer = writer;
    }

    /**
     * Writes one log line at a level with its extra arguments.
     */
    public interface Writer {
        void write(int level, String message, List<String> arguments, boolean appendNewline, boolean flushImmediately);
    }
}
