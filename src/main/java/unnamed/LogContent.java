package unnamed;

public final class LogContent extends CrashReport.Session.Event.Log {
    public final String content;

    public LogContent(String content) {
        this.content = content;
    }

    @Override
    public final String getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal to any Log with the same content, whatever its concrete class.
        if (obj instanceof CrashReport.Session.Event.Log) {
            return this.content.equals(((CrashReport.Session.Event.Log) obj).getContent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Depends only on content, which keeps it consistent with equals.
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringMappers.concat(new StringBuilder("Log{content="), this.content, "}");
    }
}
