package unnamed;

import android.net.Uri;

/** Stand-in for Play services' phenotype flag factory (where a flag group's values are read from); no published build declares it under this name. */
public final class FlagConfig {
    public final Uri uri;
    /** Whether flags of this group skip the Gservices lookup. */
    public final boolean skipGservices;
    /** Whether the group's flags may be cached per process. */
    public final boolean cacheable;

    public FlagConfig(Uri uri, boolean skipGservices, boolean cacheable) {
        this.uri = uri;
        this.skipGservices = skipGservices;
        this.cacheable = cacheable;
    }

    public FeatureFlag booleanFlag(String name, boolean defaultValue) {
        return new FeatureFlag(this, name, defaultValue);
    }
}
