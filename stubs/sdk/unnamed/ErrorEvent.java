// Stand-in for the session-recording SDK's (UXCam, not served) internal event report: a type and named
// parameters, sent to the Android log at the priority send is given.
package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ErrorEvent {
    public final int kind;
    public String type;
    public final Map<String, Object> params = new LinkedHashMap<>();

    public ErrorEvent(int kind) {
        this.kind = kind;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void put(String name, Object value) {
        params.put(name, value);
    }

    public void send(int priority) {
        Log.println(priority, "UXCam", type + " " + params);
    }
}
