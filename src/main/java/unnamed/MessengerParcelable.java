/*
 * Wraps an IBinder in a Messenger so it can travel in a Parcel. Equality and hashing are based on
 * the underlying binder rather than the wrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelable implements Parcelable {
    public static final Parcelable.Creator<MessengerParcelable> CREATOR =
            new MessengerCreator();
    public final Messenger messenger;

    public MessengerParcelable(IBinder target) {
        this.messenger = new Messenger(target);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (otherObj == null) {
            return false;
        }
        try {
            IBinder thisBinder = this.messenger.getBinder();
            // The cast throws ClassCastException when the other object is a different type, and
            // the catch turns that into false.
            IBinder otherBinder = ((MessengerParcelable) otherObj).messenger.getBinder();
            return thisBinder.equals(otherBinder);
        } catch (ClassCastException exception) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the binder's hash so that objects equal by binder also hash alike.
        return this.messenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel output, int flags) {
        // Only the binder is written, and describeContents reports no special contents.
        output.writeStrongBinder(this.messenger.getBinder());
    }
}
