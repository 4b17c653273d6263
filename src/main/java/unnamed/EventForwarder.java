/*
 * Passes every dispatched event to an AnalyticsEventListener unchanged; its id is the delegate's
 * identity hash, so forwarders wrapping one listener report equal ids.
 */
package unnamed;

import android.os.Bundle;

public final class EventForwarder extends EventHandlerStub {
   public final AnalyticsEventListener delegate;

   public EventForwarder(AnalyticsEventListener delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void dispatchEvent(long timestamp, Bundle params, String origin, String name) {
      this.delegate.onEvent(timestamp, params, origin, name);
   }

   @Override
   public final int id() {
      return System.identityHashCode(this.delegate);
   }
}
