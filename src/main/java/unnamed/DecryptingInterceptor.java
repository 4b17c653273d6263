/*
 * Replaces each HTTP response body with its decrypted text. intercept proceeds with the request
 * and stores the response in the response field. It peeks the body and decrypts it with
 * crypto.resolveName, using the key from UserPrefs.getCapk. If that throws, or if the result names
 * a padding or block-size exception, decryptWithConfigKey retries with a key chosen by request
 * path. Both paths read or write the shared key field, and intercept is synchronized. The rebuilt
 * response keeps the original headers and Content-Type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DecryptingInterceptor implements Interceptor {
    public final NameResolver crypto;

    public Response response;
    public String key;


    public DecryptingInterceptor(NameResolver crypto) {
        this.crypto = crypto;
        key = "";
    }

    /**
     * While the text is longer than 3000 characters, this recurses on the part after the first
     * 3000. A 7000-character string recurses with 4000 characters, then 1000, and stops there.
     */
    public static void logInChunks(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        if (str.length() > 3000) {
            String substring = str.substring(3000);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            logInChunks(substring);
        }
    }

    @Override
    public synchronized Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response realResponse = chain.proceed(originalRequest);
        response = realResponse;
        Response.Builder builder = realResponse.newBuilder();
        Response response = this.response;
        String contentType = response != null ? response.header("Content-Type") : null;
        // A missing or empty Content-Type falls back to application/json for the rebuilt body.
        if (TextUtils.isEmpty(contentType)) {
            contentType = "application/json";
        }
        // peekBody copies at most 1 MiB (1048576 bytes) without consuming the original body, so a
        // longer body is cut at that size before decryption.
        String responseStr = response.peekBody(1024 * 1024).string();
        response.close();
        String k = UserPrefs.getCapk(WingmanApp.ServiceLocator.getContext());
        // A missing stored key becomes an empty string; decryptWithConfigKey may overwrite it
        // later in the same call.
        key = k == null ? "" : k;
        // If crypto is null, no decryption runs and this empty string becomes the new body.
        String decryptedString = "";
        String stringToDecrypt = responseStr;
        if (crypto != null) {
            try {
                decryptedString = decryptedName(stringToDecrypt);
            } catch (NoSuchAlgorithmException e) {
                decryptedString = decryptWithConfigKey(responseStr, originalRequest);
                e.printStackTrace();
            } catch (NoSuchPaddingException e2) {
                decryptedString = decryptWithConfigKey(responseStr, originalRequest);
                e2.printStackTrace();
            } catch (UnsupportedEncodingException e3) {
                decryptedString = decryptWithConfigKey(responseStr, originalRequest);
                e3.printStackTrace();
            } catch (InvalidKeyException e4) {
                decryptedString = decryptWithConfigKey(responseStr, originalRequest);
                e4.printStackTrace();
            } catch (IllegalBlockSizeException e5) {
                decryptedString = decryptWithConfigKey(responseStr, originalRequest);
                e5.printStackTrace();
            } catch (BadPaddingException e6) {
                decryptedString = decryptWithConfigKey(responseStr, originalRequest);
                e6.printStackTrace();
            } catch (InvalidAlgorithmParameterException e7) {
                decryptedString = decryptWithConfigKey(responseStr, originalRequest);
                e7.printStackTrace();
            } catch (Exception e) {
                decryptedString = decryptWithConfigKey(responseStr, originalRequest);
                e.printStackTrace();
            }
            // The third argument makes the match case-insensitive, so result text that names
            // either exception is retried with the config key.
            if (StringsKt.contains(decryptedString, "BadPaddingException", true) || StringsKt.contains(decryptedString, "IllegalBlockSizeException", true)) {
                decryptedString = decryptWithConfigKey(responseStr, originalRequest);
            }
            logInChunks(decryptedString);
        }
        // This match is case-sensitive; a hit saves true as the refresh-token-expired flag.
        if (StringsKt.contains(decryptedString, "INVALID_TOKEN", false)) {
            UserPrefs.saveRefreshTokenExpired(WingmanApp.ServiceLocator.getContext(), true);
        }
        builder.body(ResponseBody.create(MediaType.parse(contentType), decryptedString));
        return builder.build();
    }

    /**
     * Null, empty or the literal text "null" yields an empty string. Any other text goes to
     * crypto.resolveName with the current key field, and its checked exceptions reach intercept's
     * fallback.
     */
    private String decryptedName(String stringToDecrypt) throws NoSuchAlgorithmException, NoSuchPaddingException, UnsupportedEncodingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        String responseStr=  "";
        String decryptedString = "";
        if (!(stringToDecrypt == null || stringToDecrypt.length() == 0) && !Intrinsics.areEqual(stringToDecrypt, "null")) {
            decryptedString = crypto.resolveName(stringToDecrypt, key);
            Intrinsics.checkNotNullExpressionValue(decryptedString, "{\n\n                     \u2026                        }");
        } else {
            decryptedString = responseStr;
        }
        return decryptedString;
    }

    /**
     * The key is chosen by path. config_server/properties/encrypted uses the ConNK entry of the
     * user_data preferences, and every other path uses the stored config's GCM key. A missing
     * value becomes an empty string, and the chosen key replaces the key field before decryptAes
     * runs.
     */
    public final String decryptWithConfigKey(String stringToDecrypt, Request originalRequest) {
        String path = originalRequest.url().encodedPath();
        Intrinsics.checkNotNullExpressionValue(path, "path");
        String configKey;
        if (StringsKt.contains(path, "config_server/properties/encrypted", false)) {
            Context context = WingmanApp.ServiceLocator.getContext();
            // Mode 0 is Context.MODE_PRIVATE.
            configKey = context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("ConNK", "");
            if (configKey == null) {
                configKey = "";
            }
        } else {
            ConfigResponse config = UserPrefs.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData jsonConfig = config != null ? config.getJsonConfig() : null;
            configKey = jsonConfig != null ? jsonConfig.getGcmKey() : null;
            if (configKey == null) {
                configKey = "";
            }
        }
        key = configKey;
        String decryptedString = "";
        if (!(stringToDecrypt == null || stringToDecrypt.length() == 0) && !Intrinsics.areEqual(stringToDecrypt, "null")) {
            decryptedString = AppUtilsKt.decryptAes(stringToDecrypt, key);
        }
        return decryptedString;
    }
}
