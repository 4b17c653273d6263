/*
 * Glide pool factory that makes each pooled object a Digester around a new SHA-256 MessageDigest,
 * and rethrows a missing algorithm as an unchecked exception.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestFactory implements FactoryPools.Factory {
    @Override
    public final Object create() {
        try {
            return new Digester(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
