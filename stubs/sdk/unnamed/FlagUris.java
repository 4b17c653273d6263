package unnamed;

import android.net.Uri;

/** Stand-in for Play services' phenotype URI helper: the content URI of the measurement flag package. */
public final class FlagUris {
    private FlagUris() {
    }

    public static Uri contentUri() {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode("com.google.android.gms.measurement"));
    }
}
