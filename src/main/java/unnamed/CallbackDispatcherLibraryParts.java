/*
 * Forwards callbacks to the object in delegate, cast to the type each method expects: a deferred
 * run, a cursor of rows, a finished task and a player event.
 */
package unnamed;

import android.database.Cursor;
import java.util.concurrent.ExecutorService;

/**
 * Library internals the decompiler merged into CallbackDispatcher; they use non-public members
 * of Firebase's transport runtime, Play services tasks and ExoPlayer
 * and stay out of the build (build/left-out.txt).
 */
public final class CallbackDispatcherLibraryParts {
    /**
     * Not read by any method here.
     */
    public final int mode;
    public final Object delegate;

    public final Object execute() {
        ((m64) this.delegate).i.a();
        return null;
    }

    public final Object apply(Object obj) {
        hd3 eventStore = (hd3) this.delegate;
        Cursor cursor = (Cursor) obj;
        dx0 encoding = hd3.f;
        eventStore.getClass();
        // Each row passes its int column 0 and string column 1 to d() with the reason
        // MAX_RETRIES_REACHED; the cursor is read to its end.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            c42.a reason = c42.a.MAX_RETRIES_REACHED;
            eventStore.d(i, reason, string);
        }
        return null;
    }

    public final Object then(Task task) {
        iu3 completion = (iu3) this.delegate;
        ExecutorService executorService = l74.a;
        // Only a true n() or a non-null i() is forwarded; otherwise the task is ignored.
        if (task.n()) {
            completion.d(task.j());
            return null;
        } else if (task.i() == null) {
            return null;
        } else {
            completion.c(task.i());
            return null;
        }
    }

    public final void invoke(Object obj) {
        mu2 playbackInfo = (mu2) this.delegate;
        int i = com.google.android.exoplayer2.j.l0;
        ((com.google.android.exoplayer2.v.c) obj).b0(playbackInfo.f);
    }
}
