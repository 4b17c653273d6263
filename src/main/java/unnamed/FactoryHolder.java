/*
 * HolderBase subclass that keeps a Google Maps camera-idle listener in a public final field set at
 * construction.
 */
package unnamed;

public final class FactoryHolder extends HolderBase {
    public final com.google.android.gms.maps.GoogleMap.OnCameraIdleListener factory;

    public FactoryHolder(com.google.android.gms.maps.GoogleMap.OnCameraIdleListener factory) {
        this.factory = factory;
    }
}
