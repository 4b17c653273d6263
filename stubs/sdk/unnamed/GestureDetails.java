// Stand-in for the details the session-recording SDK (UXCam, not served) attaches to a gesture; they
// serialize as one JSON object.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class GestureDetails {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public JSONObject toJson() {
        return new JSONObject(values);
    }
}
