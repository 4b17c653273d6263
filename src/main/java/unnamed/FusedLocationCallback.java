package unnamed;

import android.os.IInterface;

/**
 * Remote callback of the fused location provider.
 */
public interface FusedLocationCallback extends IInterface {
}
