package unnamed;

import android.util.Pair;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stack snapshots of the running threads, as the ANR watchdog reports them: one JSON object per
 * thread (name, state, frames), the named thread first, and that thread's top frame as text.
 */
public final class ThreadSnapshots {
    private ThreadSnapshots() {
    }

    /** With allThreads false only the named thread is taken. */
    public static Pair<JSONArray, String> capture(String threadName, boolean allThreads) {
        JSONArray threads = new JSONArray();
        String topOfStack = "";
        try {
            for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                Thread thread = entry.getKey();
                boolean named = thread.getName().equals(threadName);
                if (!named && !allThreads) {
                    continue;
                }
                JSONArray frames = new JSONArray();
                for (StackTraceElement frame : entry.getValue()) {
                    frames.put(frame.toString());
                }
                JSONObject json = new JSONObject();
                json.put("name", thread.getName());
                json.put("state", String.valueOf(thread.getState()));
                json.put("stacktrace", frames);
                if (named) {
                    topOfStack = entry.getValue().length > 0 ? entry.getValue()[0].toString() : "";
                    JSONArray reordered = new JSONArray().put(json);
                    for (int i = 0; i < threads.length(); i++) {
                        reordered.put(threads.get(i));
                    }
                    threads = reordered;
                } else {
                    threads.put(json);
                }
            }
        } catch (JSONException e) {
            // A value JSONObject refuses leaves the snapshot as far as it got.
        }
        return new Pair<>(threads, topOfStack);
    }
}
