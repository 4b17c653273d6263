/*
 * Stand-in for the app's backend server (not the real one): the body encryption it applies to every
 * answer. AES/GCM/NoPadding with a 128-bit tag; a random 12-byte IV is put in front of the cipher text
 * and the whole is Base64 encoded, which is the form AppUtilsKt.decryptAes reads. The key is the key
 * string's bytes (32 ASCII characters give AES-256).
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Crypto() {
    }

    public static String encrypt(String plainText, String key) {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] combined = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(sealed, 0, combined, iv.length, sealed.length);
            return Base64.getEncoder().encodeToString(combined);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot encrypt with the given key", e);
        }
    }

    /** The reverse of encrypt, as the app does it; for tests that read raw answers. */
    public static String decrypt(String encrypted, String key) throws GeneralSecurityException {
        byte[] combined = Base64.getMimeDecoder().decode(encrypted);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, combined, 0, 12));
        return new String(cipher.doFinal(combined, 12, combined.length - 12), StandardCharsets.UTF_8);
    }
}
