package unnamed;

import android.os.Parcel;

public class BinderStub extends fx4 implements my4 {
    protected BinderStub() {
        super(null);
    }

    @Override
    public final boolean b0(int i, Parcel parcel) {
        // Any call to b0 ends in a NullPointerException, and because b0 is final it cannot be
        // overridden.
        throw null;
    }
}
