package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentActivity;

import java.util.ArrayList;

public final class CallbackQueue {
    public boolean released;
    public final Function0<Unit> callback;
    public final Object lock;
    public final ArrayList pendingCallbacks;

    /**
     * Starts unreleased with no pending callbacks and a private lock object.
     */
    public CallbackQueue(ComponentActivity.d executor, androidx.activity.a callback) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.callback = callback;
        lock = new Object();
        pendingCallbacks = new ArrayList<>();
    }
}
