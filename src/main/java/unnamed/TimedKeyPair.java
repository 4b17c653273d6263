/*
 * An immutable pairing of a key pair with a timestamp, with equality and hashing defined over its
 * values.
 */
package unnamed;

import java.security.KeyPair;
import java.security.PublicKey;
import java.util.Arrays;

public final class TimedKeyPair {
    public final KeyPair keyPair;
    public final long timestamp;

    public TimedKeyPair(KeyPair keyPair2, long j) {
        this.keyPair = keyPair2;
        this.timestamp = j;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        boolean z2 = true;
        if (!(obj instanceof TimedKeyPair)) {
            return false;
        }
        TimedKeyPair timedKeyPair = (TimedKeyPair) obj;
        if (this.timestamp != timedKeyPair.timestamp) {
            z = false;
        } else {
            z = true;
        }
        // Two instances are equal only when the timestamps match and both the public keys and the
        // private keys are equal by their own `equals`. Key comparison is skipped once the
        // timestamps differ.
        if (!z || !this.keyPair.getPublic().equals(timedKeyPair.keyPair.getPublic()) || !this.keyPair.getPrivate().equals(timedKeyPair.keyPair.getPrivate())) {
            z2 = false;
        }
        return z2;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three values that `equals` compares, so equal instances always produce
        // equal hash codes.
        return Arrays.hashCode(new Object[]{this.keyPair.getPublic(), this.keyPair.getPrivate(), Long.valueOf(this.timestamp)});
    }
}
