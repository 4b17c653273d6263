/*
 * Relays each location result to a remote callback as a success status with the batch's last
 * location, then calls the cancel listener.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationResultCallback extends LocationCallback {
   public final CancelListener canceledListener;
   public final ILocationCallback responder;

   public LocationResultCallback(ILocationCallback responder, CancelListener canceledListener) {
      super();
      this.responder = responder;
      this.canceledListener = canceledListener;
   }

   /**
    * Delivery failures are ignored and nothing is sent to the responder.
    */
   public final void onDeliveryFailed() {
   }

   @Override
   public final void onLocationResult(LocationResult result) {
      try {
         this.responder.onLocationResult(Status.RESULT_SUCCESS, result.getLastLocation());
      } catch (RemoteException e) {
         // The remote error is rethrown unchecked, so the cancel listener is not called for that
         // result.
         throw new RuntimeException(e);
      }

      this.canceledListener.onCanceled();
   }
}
