// Stand-in for a crash reporter's session metadata types (Crashlytics, which no served package provides); OsData extends PlatformInfo.
package unnamed;

/** What a crash report records about the session. */
public final class SessionMetadata {
    private SessionMetadata() {
    }

    /** The operating system the session ran on. */
    public abstract static class PlatformInfo {
        public abstract String getOsRelease();

        public abstract String getOsCodeName();

        public abstract boolean isRooted();
    }
}
