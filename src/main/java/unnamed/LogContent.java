/*
 * Immutable Crashlytics log event that holds one content string and compares by value.
 */
package unnamed;

public final class LogContent extends CrashlyticsCore.Report.Session.Event.Log {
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
        // Equality compares content against any Log implementation, not only LogContent. A null
        // content throws here and in hashCode.
        if (obj instanceof CrashlyticsCore.Report.Session.Event.Log) {
            return this.content.equals(((CrashlyticsCore.Report.Session.Event.Log) obj).getContent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringMappers.appendAndBuild(new StringBuilder("Log{content="), this.content, "}");
    }
}
