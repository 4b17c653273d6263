package unnamed;

import android.os.Bundle;

/**
 * Parcelable value that carries one bundle.
 */
public final class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
