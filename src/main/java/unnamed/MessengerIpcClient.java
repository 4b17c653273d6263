/*
 * Process-wide client that queues IPC requests. getInstance lazily builds the one instance on a
 * single-thread scheduled executor. send adds each request to the current queue while holding the
 * instance lock and returns the task of the request's completion source. Shared state such as
 * nextMessageId is guarded by this instance's monitor.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

public final class MessengerIpcClient {

    @GuardedBy("this")
    public RequestQueue requestQueue = new RequestQueue(this);
    @GuardedBy("this")
    public int nextMessageId = 1;
    public final ScheduledExecutorService executor;
    public final Context context;
    @GuardedBy("MessengerIpcClient.class")
    public static MessengerIpcClient instance;

    public MessengerIpcClient(Context context, ScheduledExecutorService executorService) {
        this.executor = executorService;
        // Only the application context is stored; the passed context itself is not kept.
        this.context = context.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            // The wrapper stops callers from reconfiguring the single-thread pool. The first
            // caller's context decides the stored context.
            instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
        }

        return instance;
    }

    public final synchronized TaskCompletionSource send(IpcRequest request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(request);
            Log.d("MessengerIpcClient", new StringBuilder(valueOf.length() + 9).append("Queueing ").append(valueOf).toString());
        }
        // a queue that refuses the request is replaced by a fresh one
        if (!this.requestQueue.enqueue(request)) {
            this.requestQueue = new RequestQueue(this);
            this.requestQueue.enqueue(request);
        }
        return request.completion.task;
    }
}
