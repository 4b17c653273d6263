/*
 * Tracks the device's network type and tells registered listeners when it changes. A process-wide
 * instance, created on first request, registers a broadcast receiver for connectivity changes.
 * Each broadcast is mapped to one of ExoPlayer's network type constants and passed to
 * notifyListeners. notifyListeners stores the new type under a lock, skips repeats, then calls
 * every live listener held by weak reference and drops collected ones. On SDK 31 and later a 4G
 * reading is handed to a telephony callback instead.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.android.exoplayer2.C;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectivityMonitor {
    public static ConnectivityMonitor instance;

    /**
     * Synchronized so concurrent first calls create one instance; the receiver is registered with
     * the context of the first call, and later contexts are ignored.
     */
    public static synchronized ConnectivityMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectivityMonitor(context);
        }
        return instance;
    }

    /**
     * Listeners receive ExoPlayer's network type constant for the new state.
     */
    public interface ConnectivityListener {
        /**
         * Notify the listener when the connectivity changes.
         */
        void onNetworkTypeChanged(int newConnectivityState);
    }

    /**
     * Declared as an inner class so it can reach the enclosing monitor for notification.
     */
    public final class NetworkReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {

            // Maps the active network to a network type code; unknown when it cannot be determined.
            int networkType = C.NETWORK_TYPE_UNKNOWN;
            ConnectivityManager manager =
                    (ConnectivityManager)
                            context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Without a connectivity service the type stays unknown.
            if (manager != null) {
                try {
                    NetworkInfo activeNet = manager.getActiveNetworkInfo();
                    // Offline is set only after the active network has been read. A
                    // SecurityException from that call therefore leaves the type unknown, while a
                    // null or disconnected network reports offline.
                    networkType = C.NETWORK_TYPE_OFFLINE;

                    if (activeNet != null && activeNet.isConnected()) {
                        switch (activeNet.getType()) {
                            case ConnectivityManager.TYPE_WIFI:
                                networkType = C.NETWORK_TYPE_WIFI;
                                break;
                            case ConnectivityManager.TYPE_MOBILE:
                            case ConnectivityManager.TYPE_MOBILE_DUN:
                            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                // Mobile connections are classed by radio subtype: for example
                                // EDGE gives 2G, HSPA+ gives 3G and LTE gives 4G, and any subtype
                                // not listed is cellular-unknown.
                                switch (activeNet.getSubtype()) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                        networkType = C.NETWORK_TYPE_2G;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                        networkType = C.NETWORK_TYPE_3G;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        networkType = C.NETWORK_TYPE_4G;
                                        break;
                                    // IWLAN is cellular service carried over Wi-Fi, so it reports
                                    // Wi-Fi.
                                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                                        networkType = C.NETWORK_TYPE_WIFI;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_NR:
                                        // NR maps to 5G SA only from SDK 29 on, and to unknown below that.
                                        networkType = com.google.android.exoplayer2.util.Util.SDK_INT >= Build.VERSION_CODES.Q ? C.NETWORK_TYPE_5G_SA : C.NETWORK_TYPE_UNKNOWN;
                                        break;
                                    default:
                                        networkType = C.NETWORK_TYPE_CELLULAR_UNKNOWN;
                                        break;
                                }
                                break;
                            // WiMAX counts as 4G, so on SDK 31 and later it also takes the
                            // telephony callback path below.
                            case ConnectivityManager.TYPE_WIMAX:
                                networkType = C.NETWORK_TYPE_4G;
                                break;
                            case ConnectivityManager.TYPE_ETHERNET:
                                networkType = C.NETWORK_TYPE_ETHERNET;
                                break;
                            // Any other connected transport type reports other.
                            default:
                                networkType = C.NETWORK_TYPE_OTHER;
                                break;
                        }
                    }
                } catch (SecurityException ignored) {
                }
            }

            ConnectivityMonitor monitor = ConnectivityMonitor.this;
            // On SDK 31+, 4G (LTE or WiMAX) is passed to NetworkTypeCallback instead of being
            // reported here. The callback is registered and then unregistered right away. Only a
            // RuntimeException from this block reports 4G directly.
            if (com.google.android.exoplayer2.util.Util.SDK_INT >= Build.VERSION_CODES.S && networkType == C.NETWORK_TYPE_4G) {
                try {
                    TelephonyManager telephonyManager =
                            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // A missing telephony service throws here. That is caught below, so 4G is
                    // reported.
                    telephonyManager.getClass();
                    NetworkTypeCallback callback = new NetworkTypeCallback(monitor);
                    // registerTelephonyCallback exists only from SDK 31 on, which the guard above
                    // ensures; the callback runs on the main executor.
                    telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                    telephonyManager.unregisterTelephonyCallback(callback);
                } catch (RuntimeException e) {
                    notifyListeners(monitor, C.NETWORK_TYPE_4G);
                }
            } else {
                notifyListeners(monitor, networkType);
            }
        }
    }

    public static void notifyListeners(ConnectivityMonitor connectivityMonitor, int newNetworkType) {
        // The compare and the store share the lock, so two concurrent calls with the same type
        // notify only once; listeners are called after the lock is released.
        synchronized (connectivityMonitor.lock) {
            if (connectivityMonitor.networkType == newNetworkType) {
                // A repeated type ends here, so listeners hear only changes; for example, two
                // offline broadcasts in a row notify once.
                return;
            }
            connectivityMonitor.networkType = newNetworkType;
        }
        // Iterate directly over the set of listeners since this operation is thread-safe.
        for (WeakReference<ConnectivityListener> ref : connectivityMonitor.listeners) {
            // get() returns null once the listener has been garbage collected.
            ConnectivityListener listener = ref.get();
            if (listener != null) {
                // Listeners run on the caller's thread; for broadcasts that is the thread
                // onReceive runs on.
                listener.onNetworkTypeChanged(newNetworkType);
            } else {
                // The weak reference is stale, remove it from the set.
                connectivityMonitor.listeners.remove(ref);
            }
        }
    }

    public final Handler mainHandler;
    /**
     * Copy-on-write, so removing a stale entry during the loop in notifyListeners does not disturb
     * the iteration, which runs over a snapshot.
     */
    public final CopyOnWriteArrayList<WeakReference<ConnectivityListener>> listeners;

    // Immutable fields initialized in the constructor.

    public final Object lock;

    /**
     * Starts as unknown, so a first report of unknown notifies no one.
     */
    public int networkType;

    /**
     * Registering the receiver with the given context starts monitoring at once, and the fields it
     * uses are set before that.
     */
    public ConnectivityMonitor(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new CopyOnWriteArrayList<>();
        lock = new Object();
        networkType = C.NETWORK_TYPE_UNKNOWN;


        IntentFilter filters = new IntentFilter();
        filters.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkReceiver receiver = new NetworkReceiver();
        context.registerReceiver(receiver, filters);
    }
}
