package unnamed;

import java.security.MessageDigest;

/**
 * Holds one message digest for the key generator's pool.
 */
public final class Digester {
    public final MessageDigest messageDigest;

    public Digester(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
