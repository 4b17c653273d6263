package unnamed;

/**
 * Remote listener for device orientation updates.
 */
public interface DeviceOrientationListener {
}
