/*
 * Holds a callback together with a lock object, an initially empty list of pending callbacks and a
 * released flag that starts false. The executor argument must be non-null.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentActivity;

import java.util.ArrayList;

public final class CallbackQueue {
    public boolean released;
    public final Function0<Unit> callback;
    public final Object lock;
    public final ArrayList pendingCallbacks;

    public CallbackQueue(Executor executor, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.callback = callback;
        lock = new Object();
        pendingCallbacks = new ArrayList<>();
    }
}
