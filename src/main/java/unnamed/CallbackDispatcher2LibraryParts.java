/*
 * Handles library callbacks on the object in target. onAvailable hooks an event sink into an
 * analytics connection and moves pending entries into a fresh queue. onComplete starts a topic
 * sync when auto-init is on and work is pending. invoke only checks its argument.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Library internals the decompiler merged into CallbackDispatcher2; they use non-public members
 * of Firebase Crashlytics, Firebase Messaging and ExoPlayer
 * and stay out of the build (build/left-out.txt).
 */
public final class CallbackDispatcher2LibraryParts {
    public final int kind;
    public final Object target;

    public final void onAvailable(ComponentProvider provider) {
        AnalyticsHolder this$0 = (AnalyticsHolder) this.target;
        this$0.getClass();
        CrashLogger logger = CrashLogger.instance;
        logger.logInfo("AnalyticsConnector now available.");
        AnalyticsBridge analytics = (AnalyticsBridge) provider.get();
        OriginEventLogger originEventLogger = new OriginEventLogger(analytics);
        EventSink eventSink = new EventSink();
        AnalyticsHandle registration = analytics.registerListener("clx", eventSink);
        // Registration is tried under the origin "clx" first; "crash" is tried only when that
        // returns null, and a warning is logged if the fallback succeeds.
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = analytics.registerListener("crash", eventSink);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration != null) {
            logger.logInfo("Registered Firebase Analytics listener.");
            EventQueue eventQueue = new EventQueue(2);
            TimeoutPolicy timeoutPolicy = new TimeoutPolicy(originEventLogger, TimeUnit.MILLISECONDS);
            // Copying the pending entries and installing queue and policy on both sink and holder
            // happen in one block synchronized on the holder, so no other code synchronized on it
            // sees a half-done swap.
            synchronized (this$0) {
                for (ListenerEntry entry : (ArrayList<ListenerEntry>) this$0.pendingEntries) {
                    eventQueue.add(entry);
                }
                eventSink.queue = eventQueue;
                eventSink.policy = timeoutPolicy;
                this$0.queue = eventQueue;
                this$0.policy = timeoutPolicy;
            }
        } else {
            logger.logWarning("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    public final void onComplete(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        TopicSyncer topicSyncer = (TopicSyncer) obj;
        FirebaseMessaging.AutoInit autoInit = messaging.autoInit;
        boolean autoInitEnabled;
        synchronized (autoInit) {
            autoInit.initialize();
            Boolean enabledFlag = autoInit.autoInitEnabled;
            // With no stored flag, the app's data-collection default decides.
            autoInitEnabled = enabledFlag != null ? enabledFlag.booleanValue() : messaging.firebaseApp.isDataCollectionDefaultEnabled();
        }
        // A sync starts at once only if auto-init is enabled, the store has a pending operation
        // and no sync is already scheduled; that last flag is read under the syncer's lock.
        if (autoInitEnabled && topicSyncer.store.peekOperation() != null) {
            boolean syncScheduled;
            synchronized (topicSyncer) {
                syncScheduled = topicSyncer.syncScheduled;
            }
            if (!syncScheduled) {
                topicSyncer.syncWithDelay(0L);
            }
        }
    }

    /**
     * Casts and calls getClass only, so it fails on null or a wrong type and otherwise does
     * nothing.
     */
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }
}
