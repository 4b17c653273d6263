package unnamed;

import com.android.volley.ParseError;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A request for retrieving a {@link JSONObject} response body at a given URL, allowing for an
 * optional {@link JSONObject} to be passed in as part of the request body.
 */
public class JsonObjectRequest extends JsonRequest<JSONObject> {

    /**
     * Creates a new request.
     *
     * @param url           URL to fetch the JSON at
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public JsonObjectRequest(String url, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
    }

    /**
     *
     * Creates a new request.
     * @param url URL to fetch the JSON at.
     * @param jsonRequest A JSONObject to post with the request.
     *                    Null is allowed and indicates no parameters will be posted along with the request.
     * @param listener Listener to receive the JSONObject response.
     * @param errorListener Error listener, or null  to ignore errors.
     * @deprecated Use {@link #JsonObjectRequest(int, String, JSONObject, Response.Listener,
     * Response.ErrorListener)}
     */
    @Deprecated
    public JsonObjectRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        // GET without a body, POST with one
        super(jsonRequest == null ? Method.GET : Method.POST, url,
                jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    /**
     * Creates a new request.
     *
     * @param method        the HTTP method to use
     * @param url           URL to fetch the JSON at
     * @param jsonRequest   A {@link JSONObject} to post with the request. Null is allowed and
     *                      indicates no parameters will be posted along with request.
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public JsonObjectRequest(int method,String url, JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null object sends no body. Otherwise the body is the object's string form.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                errorListener);
    }


    /**
     * Decodes the body with the charset taken from the response headers, then parses it as a
     * single JSON object. A top-level array or malformed text raises JSONException.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString =
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            JSONObject jsonObject= new JSONObject(jsonString);
            // The parsed object is paired with cache data read from the same response's headers.
            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
