/*
 * Handles authentication challenges from OkHttp: it decodes the challenged response body, reads
 * its status, and either logs out, gives up, or refreshes the tokens and retries. The body is
 * decrypted with the stored capK key through ResponseDecryptor. If that throws, or its output
 * names a padding or block-size exception, ResponseDecoder.Companion.fallbackDecode is used on the
 * raw text instead. The decoded text is parsed with Gson as a GeneralResponse. On TOKEN_EXPIRED a
 * synchronous refresh call saves the new tokens and user id in UserPrefs, and the original request
 * is returned with a fresh Bearer header. Every other path returns null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.user;
import com.beltenor.brigade.utils.WingmanApp;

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
import okhttp3.Authenticator;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.Route;
import retrofit2.Response;

public final class AuthTokenInterceptor implements Authenticator {
    /**
     * The application passed to the constructor; only the UserPrefs writes after a successful
     * refresh use it, while the other steps call ServiceLocator.getContext().
     */
    public final Context context;

    public AuthTokenInterceptor(WingmanApp app) {
        context = app;
    }

    @Override
    public final Request authenticate(Route route, okhttp3.Response response) throws IOException {
        Context context = this.context;
        Request request = response.request();
        String url = request.url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "response.request().url().toString()");
        int userId = 0;
        // When the refresh endpoint itself is challenged, the user is logged out and the else
        // branch is skipped, so the method returns null and no retry request is built.
        if (StringsKt.contains(url, "login/refreshToken", false)) {
            AppUtilsKt.logout(WingmanApp.ServiceLocator.getContext(), true);
        } else {
            ResponseDecryptor strategy = new ResponseDecryptor();
            okhttp3.Response.Builder responseBuilder = response.newBuilder();
            String contentType = response.header("Content-Type");
            // A missing or empty Content-Type header falls back to application/json for the
            // rebuilt body.
            if (TextUtils.isEmpty(contentType)) {
                contentType = "application/json";
            }

            // peekBody reads at most 1048576 bytes (1 MiB) without consuming the original body, so
            // longer payloads are cut at that limit before decryption.
            ResponseBody body = response.peekBody(1048576);
            String responseStr = body.string();
            // A null stored key becomes "" before it is written to the static ResponseDecoder.key,
            // which any other reader of that field then sees.
            String capK = UserPrefs.getCapk(WingmanApp.ServiceLocator.getContext());
            String accessToken = "";
            String finalResult;
            if (capK == null) {
                finalResult = "";
            } else {
                finalResult = capK;
            }

            ResponseDecoder.key = finalResult;

            String encryptedString;
            try {
                // An empty body, a null body, or the literal text "null" skips decryption and
                // gives "".
                if (!Intrinsics.areEqual(responseStr, "") && responseStr != null && !Intrinsics.areEqual(responseStr, "null")) {
                    encryptedString = strategy.decrypt(responseStr, ResponseDecoder.key);
                    Intrinsics.checkNotNullExpressionValue(encryptedString, "mDecryptionStrategy.decr\u2026                        )");
                } else {
                    encryptedString = "";
                }
            } catch (NoSuchAlgorithmException e) {
                // Every listed crypto exception, and any other Exception, is handled the same way:
                // the raw text goes through fallbackDecode, the stack trace is printed, and
                // processing continues.
                Intrinsics.checkNotNullExpressionValue(responseStr, "responseStr");
                encryptedString = ResponseDecoder.Companion.fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                Intrinsics.checkNotNullExpressionValue(responseStr, "responseStr");
                encryptedString = ResponseDecoder.Companion.fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                Intrinsics.checkNotNullExpressionValue(responseStr, "responseStr");
                encryptedString = ResponseDecoder.Companion.fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                Intrinsics.checkNotNullExpressionValue(responseStr, "responseStr");
                encryptedString = ResponseDecoder.Companion.fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                Intrinsics.checkNotNullExpressionValue(responseStr, "responseStr");
                encryptedString = ResponseDecoder.Companion.fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (BadPaddingException e) {
                Intrinsics.checkNotNullExpressionValue(responseStr, "responseStr");
                encryptedString = ResponseDecoder.Companion.fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                Intrinsics.checkNotNullExpressionValue(responseStr, "responseStr");
                encryptedString = ResponseDecoder.Companion.fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (Exception e) {
                Intrinsics.checkNotNullExpressionValue(responseStr, "responseStr");
                encryptedString = ResponseDecoder.Companion.fallbackDecode(responseStr);
                e.printStackTrace();
            }

            // decrypt can return text naming the failure instead of throwing. A case-insensitive
            // match on either name triggers the same fallback.
            if (StringsKt.contains(encryptedString, "BadPaddingException", true)
                    || StringsKt.contains(encryptedString, "IllegalBlockSizeException", true)) {
                Intrinsics.checkNotNullExpressionValue(responseStr, "responseStr");
                encryptedString = ResponseDecoder.Companion.fallbackDecode(responseStr);
            }

            // This case-sensitive match only sets the refresh-expired flag; the parsed status
            // below still decides the outcome.
            if (StringsKt.contains(encryptedString, "INVALID_TOKEN", false)) {
                UserPrefs.saveRefreshTokenExpired(WingmanApp.ServiceLocator.getContext(), true);
            }

            // The rebuilt response carries the decoded text, so Gson parses plaintext rather than
            // the encrypted body.
            responseBuilder.body(ResponseBody.create(MediaType.parse(contentType), encryptedString));
            okhttp3.Response baseResponse = responseBuilder.build();

            try {
                Gson mGson = new Gson();
                String result = null;
                ResponseBody baseBody = baseResponse.body();
                if (baseBody != null) {
                    result = baseBody.string();
                }

                // Gson returns null for null or empty input, so getStatus then throws. The outer
                // catch absorbs that, and the method returns null.
                GeneralResponse tokenResponse = mGson.fromJson(result, GeneralResponse.class);

                // INVALID_TOKEN logs the user out and falls through to return null.
                if (Intrinsics.areEqual(tokenResponse.getStatus(), "INVALID_TOKEN")) {
                    AppUtilsKt.logout(WingmanApp.ServiceLocator.getContext(), true);
                } else if (Intrinsics.areEqual(tokenResponse.getStatus(), "TOKEN_EXPIRED")) {
                    // The refresh runs synchronously on the thread handling the challenge, through
                    // the retrofitAuth client, with "ANDROID" as its argument.
                    Response<OtpResponse> response1 = Retrofitter.retrofitAuth()
                            .create(WingmanService.class).tokenRefreshBrigade("ANDROID")
                            .execute();
                    Intrinsics.checkNotNullExpressionValue(response1, "Retrofitter.retrofitAuth\u2026gade(\"ANDROID\").execute()");
                    if (response1.isSuccessful()) {
                        OtpResponse otpResponse = response1.body();
                        // A refresh body without an access token logs the user out and returns
                        // null at once.
                        if (otpResponse == null || otpResponse.getAccessToken() == null) {
                            AppUtilsKt.logout(WingmanApp.ServiceLocator.getContext(), true);
                            return null;
                        }
                        if (otpResponse != null) {
                            otpResponse.getAccessToken();
                        }

                        if (otpResponse != null) {
                            otpResponse.getRefreshToken();
                        }

                        if (otpResponse != null) {
                            otpResponse.getUser();
                        }

                        // The expired flag is cleared before the new access token, refresh token
                        // and user id are written.
                        UserPrefs.saveRefreshTokenExpired(context, false);
                        String token;
                        if (otpResponse != null) {
                            token = otpResponse.getAccessToken();
                        } else {
                            token = null;
                        }

                        // The refresh body and its access token are present at this point.
                        UserPrefs.saveApiToken(context, String.valueOf(token));

                        if (otpResponse != null) {
                            token = otpResponse.getRefreshToken();
                        } else {
                            token = null;
                        }

                        // String.valueOf turns a missing refresh token into the text "null", which
                        // is then stored as it is.
                        UserPrefs.saveRefreshToken(context, String.valueOf(token));

                        if (otpResponse != null) {
                            user userModel = otpResponse.getUser();
                            if (userModel != null) {
                                userId = userModel.getId();
                            }
                        }

                        // userId stays 0 when the user is missing.
                        UserPrefs.saveCpId(context, userId);
                        // accessToken starts as "" and is replaced only by a non-null access token
                        // from the refresh body.
                        if (otpResponse != null) {
                            token = otpResponse.getAccessToken();
                            if (token != null) {
                                accessToken = token;
                            }
                        }

                        // newBuilder keeps the URL, method, body and other headers. header()
                        // replaces any existing Authorization value, for example "Bearer abc"
                        // replacing the stale one.
                        Request.Builder requestBuilder = request.newBuilder();
                        // The header carries the refreshed access token.
                        String authorization = "Bearer " + accessToken;
                        requestBuilder.header("Authorization", authorization);

                        // Returning a request makes OkHttp send it again with the new token.
                        return requestBuilder.build();
                    }

                    // A non-successful refresh response logs the user out, then the method returns
                    // null.
                    AppUtilsKt.logout(WingmanApp.ServiceLocator.getContext(), true);
                }
            } catch (Exception e) {
            }
        }

        // Null tells OkHttp not to retry, so the caller receives the challenged response.
        return null;
    }
}
