/*
 * Base stub type that is both a RemoteStub, built with a null argument, and an IInterface.
 */
package unnamed;

import android.os.Parcel;

public class BinderStub extends RemoteStub implements android.os.IInterface {
    protected BinderStub() {
        super(null);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel) {
        throw null;
    }
}
