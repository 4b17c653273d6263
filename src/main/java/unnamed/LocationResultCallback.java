package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationResult;

public final class LocationResultCallback extends LocationCallbackApi {
   public final CancelListener canceledListener;
   public final ILocationCallback responder;

   public LocationResultCallback(LocationCallbackBinder responder, CancellationTaskListener canceledListener) {
      super();
      this.responder = responder;
      this.canceledListener = canceledListener;
   }

   /**
    * Delivery failures are ignored.
    */
   @Override
   public final void onDeliveryFailed() {
   }

   @Override
   public final void deliverResult(LocationResult result) {
      // A RemoteException is rethrown unchecked, so the cancel listener below then never runs.
      try {
         this.responder.onLocationResult(Status.f, result.w0());
      } catch (RemoteException e) {
         throw new RuntimeException(e);
      }

      this.canceledListener.onCanceled();
   }
}
