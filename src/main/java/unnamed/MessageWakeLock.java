package unnamed;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/**
 * Message intents handed to a service while a wake lock is held. DispatchRunnable kind 6 ends the
 * wait on an entry whose service took too long.
 */
public final class MessageWakeLock {
    public static final class WakeLockEntry {
        public final Intent intent;
        public final CompletableFuture<Void> completion;

        public WakeLockEntry(Intent intent, CompletableFuture<Void> completion) {
            this.intent = intent;
            this.completion = completion;
        }
    }
}
