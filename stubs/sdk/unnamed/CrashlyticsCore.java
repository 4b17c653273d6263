package unnamed;

/** Stand-in for Firebase Crashlytics' report model (not served here): the application part of a report, as AppIdentity implements it. */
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
    }
}
