// Stand-in for Firebase Crashlytics' core (not served), as CrashRecorder (its public entry point) uses
// it: the controller that records exceptions and the custom keys set on reports.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashCore {
    public final ExceptionHandler controller;
    public final Map<String, String> keys = new ConcurrentHashMap<>();

    public CrashCore(ExceptionHandler controller) {
        this.controller = controller;
    }

    /** Sets a custom key that later reports carry; keys and values are sanitized as Crashlytics does. */
    public void setKey(String key, String value) {
        String k = StringUtils.sanitize(1024, key);
        if (k == null) {
            return;
        }
        String v = StringUtils.sanitize(1024, value);
        keys.put(k, v == null ? "" : v);
    }
}
