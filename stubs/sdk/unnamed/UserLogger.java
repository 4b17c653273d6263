// Stand-in for Firebase Crashlytics' user log store interface (not served), as UserLogManager and its
// no-op logger use it.
package unnamed;

public interface UserLogger {
    void log(long timestamp, String label);

    void close();

    String getPath();
}
