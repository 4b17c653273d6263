// Stand-in for the Places service binder interface that CommonBase's binder stub implements; no served
// Places version declares it, and no file calls a member of it.
package unnamed;

import android.os.IInterface;

public interface IPlacesService extends IInterface {
}
