package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

/** Stand-in for the Play services measurement event-listener binder stub; no published build declares it. */
public abstract class EventHandlerStub extends Binder {
    public abstract void dispatchEvent(long timestamp, Bundle params, String origin, String name);

    public abstract int id();

    /** Code 1 delivers an event (timestamp, params, origin, name); code 2 answers the listener's id. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            long timestamp = data.readLong();
            Bundle params = data.readBundle(getClass().getClassLoader());
            dispatchEvent(timestamp, params, data.readString(), data.readString());
        } else if (code == 2) {
            reply.writeInt(id());
        } else {
            return false;
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
