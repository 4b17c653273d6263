/*
 * Holder for a map from header names to their lists of values.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestHeaders {

    /**
     * Static, so one counter is shared by all instances and updated atomically across threads.
     */
    public static final AtomicLong nextId = new AtomicLong();
    public final Map<String, List<String>> headers;

    public RequestHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public RequestHeaders(long bytesTransferred, com.google.android.exoplayer2.upstream.DataSpec dataSpec, long elapsedRealtimeMs) {
        // This constructor starts with an empty header map; none of its arguments are stored in
        // fields.
        this(Collections.emptyMap());
        Uri uri = dataSpec.uri;
    }

}
