/*
 * Callback that receives a Firebase event as its result.
 */
package unnamed;

public interface ResultListener {
   void onResult(com.google.firebase.events.Event<?> result);
}
