/*
 * Callback receiving an event timestamp together with a Kotlin Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface RecordCallback {
    void onRecord(long eventTimestamp, Continuation continuation);
}
