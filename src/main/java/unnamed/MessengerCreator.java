package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a MessengerParcelable back from the binder it was written as.
 */
public final class MessengerCreator implements Parcelable.Creator<MessengerParcelable> {
    @Override
    public MessengerParcelable createFromParcel(Parcel parcel) {
        return new MessengerParcelable(parcel.readStrongBinder());
    }

    @Override
    public MessengerParcelable[] newArray(int size) {
        return new MessengerParcelable[size];
    }
}
