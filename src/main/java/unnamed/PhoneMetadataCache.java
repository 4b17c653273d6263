/*
 * Holds what libphonenumber needs to load metadata from Android assets, plus two concurrent lookup
 * maps for the loaded entries. One map is keyed by region code and the other by country calling
 * code. Both maps start empty.
 */
package unnamed;

import android.content.res.AssetManager;
import io.michaelrocks.libphonenumber.android.Phonemetadata;
import io.michaelrocks.libphonenumber.android.metadata.source.AssetsMetadataLoader;

import java.util.concurrent.ConcurrentHashMap;

public final class PhoneMetadataCache {
    public final AssetsMetadataLoader metadataLoader;
    public final String metadataResourcePath = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto";
    /**
     * ConcurrentHashMap allows reads and writes from several threads but rejects null keys and
     * null values.
     */
    public final ConcurrentHashMap<String, Phonemetadata.PhoneMetadata> metadataByRegionCode = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, Phonemetadata.PhoneMetadata> metadataByCountryCode = new ConcurrentHashMap<>();

    public PhoneMetadataCache(AssetManager resources) {
        this.metadataLoader = new AssetsMetadataLoader(resources);
    }
}
