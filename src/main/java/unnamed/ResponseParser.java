package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser {
    /**
     * Turns a JSON response into a SessionConfig. Malformed input surfaces as JSONException to the
     * caller.
     */
    SessionConfig parse(TimeSource currentTimeProvider, JSONObject json) throws JSONException;
}
