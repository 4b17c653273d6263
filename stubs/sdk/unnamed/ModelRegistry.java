package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for a Play services internal that keeps the task sources still waiting for a result; no published build declares it. */
public class ModelRegistry {
    public final Set<TaskCompletionSource> activeModels = Collections.synchronizedSet(new HashSet<>());
}
