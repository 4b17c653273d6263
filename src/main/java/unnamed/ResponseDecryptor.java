package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a response body: Base64 of a 12-byte IV followed by the AES/GCM ciphertext with its
 * 128-bit tag, under the given key's bytes. A failure throws, so that the caller can try its
 * fallback key.
 */
public final class ResponseDecryptor implements NameResolver {
    @Override
    public String resolveName(String encryptedText, String key) {
        try {
            return decrypt(encryptedText, key);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String encryptedText, String key) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        byte[] combined = Base64.decode(encryptedText, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, combined, 0, 12));
        byte[] plain = cipher.doFinal(Arrays.copyOfRange(combined, 12, combined.length));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
