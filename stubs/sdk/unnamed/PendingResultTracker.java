package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Stand-in for a Play services internal that tracks the pending results not yet completed; no published build declares it. */
public class PendingResultTracker {
    public final Set<BasePendingResult> pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
}
