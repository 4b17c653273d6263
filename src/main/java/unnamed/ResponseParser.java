package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser {
    /**
     * Turns a JSON response into a ParsedResult. Malformed input surfaces as JSONException to the
     * caller.
     */
    ParsedResult parse(DialogDismissAction dialogDismissAction, JSONObject json) throws JSONException;
}
