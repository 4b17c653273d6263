package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the metadata loader and two concurrent caches of phone metadata, one keyed by region code
 * and one by country calling code.
 */
public final class PhoneMetadataCache {
    public final PhoneMetadataLoader metadataLoader;
    public final String metadataResourcePath = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto";
    public final ConcurrentHashMap<String, PhoneMetadata> metadataByRegionCode = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, PhoneMetadata> metadataByCountryCode = new ConcurrentHashMap<>();

    public PhoneMetadataCache(DecodingCore resources) {
        this.metadataLoader = new PhoneMetadataLoader(resources);
    }
}
