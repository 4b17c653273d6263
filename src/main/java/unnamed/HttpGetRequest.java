/*
 * Performs an HTTPS GET and returns the status code with the whole body text as an HttpResponse.
 * execute builds the URL with buildUrl, may log it, and opens the connection with fixed 10-second
 * timeouts and the entries in headers. It then reads the body as UTF-8. The stream and connection
 * are released both after success and on any failure, and the failure is rethrown unchanged.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final String baseUrl;
    public final Map<String, String> queryParams;
    /**
     * Starts empty. Entries added to this public map before execute become request properties, and
     * each key and value must be a String.
     */
    public final HashMap headers;

    public HttpGetRequest(String str, HashMap hashMap) {
        this.baseUrl = str;
        this.queryParams = hashMap;
        this.headers = new HashMap();
    }

    public static String buildUrl(String str, Map map) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator it = map.entrySet().iterator();
        Map.Entry entry = (Map.Entry) it.next();
        sb.append((String) entry.getKey());
        sb.append("=");
        sb.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            sb.append("&");
            sb.append((String) entry2.getKey());
            sb.append("=");
            sb.append(entry2.getValue() != null ? URLEncoder.encode((String) entry2.getValue(), "UTF-8") : "");
        }
        String sb2 = sb.toString();
        if (sb2.isEmpty()) {
            return str;
        }
        // A base that already holds a query is extended with "&" unless it already ends in one.
        if (str.contains("?")) {
            return str.concat(!str.endsWith("&") ? "&".concat(sb2) : sb2);
        }
        return str + "?" + sb2;
    }

    public final HttpResponse execute() throws IOException {
        String str = null;
        HttpsURLConnection httpsURLConnection = null;
        InputStream inputStream = null;
        int responseCode;
        try {
            String url = buildUrl(this.baseUrl, this.queryParams);
            String concat = "GET Request URL: ".concat(url);
            // The URL is logged only when that tag allows verbose
            // output.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", concat, null);
            }
            // The cast needs an https URL; other schemes fail here with ClassCastException.
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // HttpURLConnection throws here for status 400 and above, so such responses leave
            // through the catch block instead of as an HttpResponse.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] cArr = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    sb.append(cArr, 0, read);
                }
                str = sb.toString();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        httpsURLConnection.disconnect();
        return new HttpResponse(responseCode, str);
    }
}
