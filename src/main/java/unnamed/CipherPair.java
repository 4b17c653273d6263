/*
 * Holds an encrypt cipher, a decrypt cipher and a flag that starts false.
 */
package unnamed;

import javax.crypto.Cipher;

public abstract class CipherPair {
    public Cipher encryptCipher;
    public Cipher decryptCipher;
    public boolean ready = false;
}
