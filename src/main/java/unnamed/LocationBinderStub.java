/*
 * Binder stub for a location listener that decodes incoming transactions; code 1 is the only one
 * handled, and for it a Location is read from the parcel with Location.CREATOR.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;

public abstract class LocationBinderStub extends RemoteStub implements LocationListener {

    public static final int DEFAULT_CODE;



    public final boolean dispatchTransaction(int tc, Parcel p) {

        // Any other code returns false, which marks the transaction as unhandled.
        if (tc != 1) {
            return false;
        }

        Location location = (Location) ParcelUtils.createFromParcel(p, Location.CREATOR);
        synchronized ((LocationCallbackImpl) this) {
            throw null;
        }
    }

    protected LocationBinderStub() {
        super(null);
    }

    static {
        DEFAULT_CODE = 0;
    }

}
