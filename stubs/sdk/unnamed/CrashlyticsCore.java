package unnamed;

/**
 * Stand-in for Firebase Crashlytics' report model (not served here): the parts of a report that the
 * copied value classes implement (AppIdentity, BuildIdMappingForArch, LogContent).
 */
public final class CrashlyticsCore {
    private CrashlyticsCore() {
    }

    public static final class Report {
        private Report() {
        }

        /** The application a report comes from. */
        public abstract static class Application {
            public abstract String getIdentifier();

            public abstract String getVersion();

            public abstract String getDisplayVersion();

            public abstract Organization getOrganization();

            public abstract String getInstallationUuid();

            public abstract String getDevelopmentPlatform();

            public abstract String getDevelopmentPlatformVersion();

            /** The organization that publishes the application. */
            public abstract static class Organization {
            }
        }

        /** How the application's process last exited. */
        public abstract static class ExitInfo {
            /** The build id of one native library for one architecture. */
            public abstract static class BuildIdMapping {
                public abstract String getArch();

                public abstract String getBuildId();

                public abstract String getLibraryName();
            }
        }

        /** One session of the application. */
        public abstract static class Session {
            /** Something that happened in the session. */
            public abstract static class Event {
                /** The log lines kept with an event. */
                public abstract static class Log {
                    public abstract String getContent();
                }
            }
        }
    }
}
