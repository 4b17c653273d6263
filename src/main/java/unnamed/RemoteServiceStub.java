/*
 * Abstract Binder base for RemoteService, defining only transaction code 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteServiceStub extends Binder implements RemoteService, IInterface {
    public static final int TRANSACTION_CODE = 0;
}
