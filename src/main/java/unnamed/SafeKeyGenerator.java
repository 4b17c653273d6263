package unnamed;

import java.security.MessageDigest;

/**
 * Turns a Key into the hex string of its SHA-256 digest, caching results in an LruCache and
 * borrowing digesters from a pool of 10 made by DigestFactory. Cache reads and writes each take
 * the cache's lock, but hashing runs outside that lock. Two threads may therefore compute the same
 * key at once, and both then store the same string.
 */
public final class SafeKeyGenerator {
    public final LruCache<Key, String> cache = new LruCache<>(1000L);
    public final FactoryPools.Pool digestPool = FactoryPools.createPool(10, new DigestFactory());

    public static final class Digester implements FactoryPools.Poolable {
        public final MessageDigest messageDigest;
        public final StateVerifier.Builder digestState = new StateVerifier.Builder();

        public Digester(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public final StateVerifier.Builder getDigestState() {
            return this.digestState;
        }
    }

    public final String getSafeKey(Key key) {
        String safeKey;
        synchronized (this.cache) {
            safeKey = cache.get(key);
        }

        if (safeKey == null) {
            Object pooled = digestPool.acquire();
            Checks.checkNotNull(pooled);
            Digester messageDigest = (Digester) pooled;

            try {
                key.updateDiskCacheKey(messageDigest.messageDigest);
                // digest() also resets the MessageDigest, which lets the pooled instance be reused
                // for the next key.
                byte[] digestBytes = messageDigest.messageDigest.digest();
                // The character buffer is shared, so it is filled under its own lock.
                char[] hexChars = Constants.TEMP_CHARS;
                synchronized (hexChars) {
                    int i = 0;

                    for (int length = digestBytes.length; i < length; ++i) {
                        // Masking with 255 makes the signed byte unsigned: byte 0xAB gives v =
                        // 171, so the characters are hexDigits[10] and hexDigits[11], written at
                        // positions 2i and 2i+1.
                        int v = digestBytes[i] & 255;
                        int index = i * 2;
                        char[] hexDigits = Constants.HEX_DIGITS;
                        hexChars[index] = hexDigits[v >>> 4];
                        hexChars[index + 1] = hexDigits[v & 15];
                    }

                    safeKey = new String(hexChars);
                }
            } finally {
                // Released in finally so the digester goes back to the pool even if hashing
                // throws.
                this.digestPool.release(messageDigest);
            }
        }

        synchronized (this.cache) {
            // Runs on cache hits as well as misses, storing the found value again.
            cache.put(key, safeKey);
            return safeKey;
        }
    }
}
