/*
 * Implements several callback interfaces over two untyped slots; each method casts first and
 * second to the types it expects, so an instance only works through the interface matching what it
 * was built with.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.Set;

public final class MultiCallback implements SynchronizationGuard.Task2, Dispatcher.ResultCallback, TaskContinuation, BitmapConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        ImageSettings imageSettings = (ImageSettings) this.first;
        BitmapConsumer bitmapConsumer = (BitmapConsumer) this.second;
        // The latch is counted down before forwarding, so a waiter may resume before the consumer
        // has handled the bitmap.
        imageSettings.latch.countDown();
        bitmapConsumer.onBitmap(bitmap);
    }

    @Override
    public final Object execute() {
        EventReporter eventReporter = (EventReporter) this.first;
        Map map = (Map) this.second;
        eventReporter.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Reports one invalid-payload event per entry, passing the integer value widened to
            // long and the key as the string argument.
            eventReporter.sink.report((long) ((Integer) entry.getValue()).intValue(), ErrorCodes.ErrorCode.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((EventListener2) obj).getClass();
                return;
            default:
                ((EventListener2) obj).getClass();
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // Removes the key while holding the registry's monitor, then returns the task unchanged so
        // it can be chained.
        synchronized (((SyncRegistry) this.first)) {
            ((SyncRegistry) this.first).pending.remove((String) this.second);
        }
        return task;
    }
}
