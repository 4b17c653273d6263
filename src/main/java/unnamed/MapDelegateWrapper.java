package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;

/**
 * Wraps a map delegate and rethrows its remote exceptions as runtime exceptions.
 */
public final class MapDelegateWrapper {
    public final MapDelegate delegate;
    public ConnectionCallbackAdapter uiSettings;

    /**
     * The delegate is checked for null before it is stored, so a wrapper never holds a null
     * delegate.
     */
    public MapDelegateWrapper(MapDelegate delegate) {
        // The map is created but never stored.
        new HashMap<>();
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    /**
     * Adds a marker to this map.
     *
     * @param options a set of parameters for the marker; must not be {@code null}.
     * @return a wrapper for the created marker, or {@code null} if the delegate returned none.
     */
    public final RemoteObjectWrapper addMarker(MarkerOptions options) {
        try {
            IRemoteService remoteService;
            // A null options object fails here with a NullPointerException before the delegate is
            // called. The RemoteException handler below does not convert it.
            if (options == null) {
                throw new NullPointerException("MarkerOptions must not be null.");
            } else {
                remoteService = delegate.addMarker(options);
            }
            // A null result from the delegate is returned as null rather than wrapped.
            return remoteService != null ? new RemoteObjectWrapper(remoteService) : null;
        } catch (RemoteException e) {
            // Every delegate call turns RemoteException into the unchecked RuntimeRemoteException,
            // so callers need no checked handling.
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Returns the UI settings wrapper, creating it on first use.
     */
    public final ConnectionCallbackAdapter getUiSettings() {
        try {
            // The wrapper is cached only after the delegate returns. If the delegate throws,
            // nothing is cached and the next call tries again.
            if (uiSettings == null) {
                uiSettings = new ConnectionCallbackAdapter(delegate.getUiSettings());
            }
            return uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Passes the listener's wrapped object to the delegate.
     *
     * @param cameraListener The listener.
     */
    public final void setCameraListener(CameraListener cameraListener) {
        try {
            // Only the listener's wrapped object reaches the delegate. A null listener throws
            // NullPointerException here, and that exception is not converted.
            delegate.setCameraListener((ObjectWrapper) cameraListener.wrapped);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets whether traffic should be enabled.
     *
     * @param trafficEnabled passed on to the delegate.
     */
    public final void setTrafficEnabled(boolean trafficEnabled) {
        try {
            delegate.setTrafficEnabled(trafficEnabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public interface OnFinishedListener {
        void onFinished();
    }

    public interface OnStartedListener {
        void onStarted();
    }

    public interface MapEventListener {
    }

    public interface MapGestureListener {
    }
}
