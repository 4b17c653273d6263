/*
 * Records exceptions and user data for crash reports. recordException stamps the current time and
 * thread into an EventRecord and submits it to the controller's worker, and setUserId queues a
 * UserIdTask only when the sanitized id changes.
 */
package unnamed;

import android.util.Log;

import java.util.Objects;

public final class CrashRecorder {
    public final CrashCore core;

    public CrashRecorder(CrashCore crashCore) {
        this.core = crashCore;
    }

    public final void recordException(Throwable th) {
        // A null throwable is logged as a warning and dropped without queuing anything.
        if (th == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null);
            return;
        }
        ExceptionHandler exceptionHandler = this.core.controller;
        // Thread and time are captured on the calling thread, before the hand-off, so the record
        // reflects where and when the exception was recorded.
        Thread currentThread = Thread.currentThread();
        exceptionHandler.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        EventRecord eventRecord = new EventRecord(exceptionHandler, currentTimeMillis, th, currentThread);
        exceptionHandler.worker.getClass();
        exceptionHandler.worker.submit(new EventTask(eventRecord));
    }

    public final void setCustomKey(String str, String str2) {
        this.core.setKey(str, str2);
    }

    public final void setTokenId(boolean tokenId) {
        // The flag is stored as the string "true" or "false" under token_id.
        setCustomKey("token_id", Boolean.toString(tokenId));
    }

    public final void setUserId(String userId) {
        UserStore crashlyticsEvent = this.core.controller.userStore;
        crashlyticsEvent.getClass();
        String sanitized = StringUtils.sanitize(1024, userId);
        // The comparison and the update run under the reference's lock. An unchanged id returns
        // without queuing, and the task is submitted after the lock is released.
        synchronized (crashlyticsEvent.userIdRef) {
            if (!Objects.equals(sanitized, crashlyticsEvent.userIdRef.getReference())) {
                crashlyticsEvent.userIdRef.set(sanitized, true);
            } else {
                return;
            }
        }
        crashlyticsEvent.executor.submit(new UserIdTask(0, crashlyticsEvent));
    }
}
