package unnamed;

import com.google.android.exoplayer2.metadata.icy.IcyHeaders;

import java.util.Collections;
import java.util.Map;

/**
 * A media period that finishes its preparation once its tracks are known (ExoPlayer's progressive
 * media period); DispatchRunnable kind 2 posts the check.
 */
public interface PrepareFinisher {
    Map<String, String> ICY_METADATA_HEADERS = Collections.singletonMap(
            IcyHeaders.REQUEST_HEADER_ENABLE_METADATA_NAME, IcyHeaders.REQUEST_HEADER_ENABLE_METADATA_VALUE);

    void maybeFinishPrepare();
}
