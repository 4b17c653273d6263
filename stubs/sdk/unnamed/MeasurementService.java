package unnamed;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the Play services measurement service interface that the decompiled tasks call; no published build declares it. */
public interface MeasurementService {
    void onActivitySaveInstanceState(IObjectWrapper activity, BundleReceiver receiver, long timestamp);

    void onActivityStopped(IObjectWrapper activity, long timestamp);

    void setUserProperty(String name, String value, IObjectWrapper rawValue, boolean overwrite, long timestamp);

    void generateEventId(BundleReceiver receiver);

    void logHealthData(int level, String message, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third);

    void beginAdUnitExposure(String adUnitId, long timestamp);

    void registerOnMeasurementEventListener(EventForwarder listener) throws RemoteException;
}
