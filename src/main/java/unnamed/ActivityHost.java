package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Represents objects hosting activities.
 */
public interface ActivityHost {

    /**
     * Adds a {@link LifecycleCallback} object with an identifier.
     *
     * @param id the identifier for this object.
     * @param callback the object.
     */
    void registerCallback(String id, LifecycleCallback callback);

    /** Gets a {@link LifecycleCallback} object by class and identifier, if any. */
    LifecycleCallback getCallback(Class type, String id);

    /** Gets the host activity, if any. */
    Activity getHostActivity();

    /**
     * Mirrors Activity.startActivityForResult: i is the request code that comes back with the
     * result.
     */
    void startActivityForResult(Intent intent, int i);
}
