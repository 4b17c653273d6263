package unnamed;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Library internals the decompiler merged into CallbackDispatcher3; they use non-public members
 * of Firebase's transport runtime, ExoPlayer and Play services tasks, and names no
 * served library declares (PendingTask, PlaybackUpdate, BackgroundExecutors, AlgorithmRepository)
 * and stay out of the build (build/left-out.txt).
 */
public final class CallbackDispatcher3LibraryParts {
    public final int kind;
    public final Object target;

    public final Object execute() {
        // Every active context is scheduled again; an empty store schedules nothing and still
        // returns null.
        PendingTask task = (PendingTask) this.target;
        for (DeliveryContext transportContext : task.eventStore.loadActiveContexts()) {
            task.scheduler.schedule(transportContext, 1);
        }
        return null;
    }

    public final void invoke(Object obj) {
        PlaybackUpdate update = (PlaybackUpdate) this.target;
        ((com.google.android.exoplayer2.v.c) obj).i(update);
    }

    public final Object then(Task task) {
        // The latch is counted down whatever the task's outcome, so a waiting thread is released
        // on failure or cancellation too.
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = BackgroundExecutors.executor;
        countDownLatch.countDown();
        return null;
    }

    public final void onJsonReceived(String str) {
        AlgorithmRepository algorithmRepository = (AlgorithmRepository) this.target;
        algorithmRepository.getClass();
        try {
            // Malformed JSON is logged and dropped, and no callback runs.
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString("name");
            JSONArray optJSONArray = jSONObject.optJSONArray("algs");
            // A missing or empty "algs" array parses nothing.
            if (optJSONArray != null && optJSONArray.length() > 0) {
                AlgorithmRepository.parseAlgorithms(optJSONArray, new AlgorithmCallback(algorithmRepository, optString));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
