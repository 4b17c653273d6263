package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.user;
import com.beltenor.brigade.utils.WingmanApp;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Response;

/**
 * Method b decrypts the response body. On TOKEN_EXPIRED it refreshes the tokens and returns a copy
 * of the original request with a new Authorization header. Every other path returns null.
 */
public final class AuthTokenInterceptor implements pg {
    public final Context context;

    public AuthTokenInterceptor(WingmanApp app) {
        context = app;
    }

    @Override
    public final w83 b(oa3 response) {
        Context context = this.context;
        w83 request = response.a;
        String url = request.a.i;
        bo1.e(url, "response.request().url().toString()");
        int userId = 0;
        // A response from the refresh endpoint itself only logs out, so a refresh never triggers
        // another refresh.
        if (vq3.C0(url, "login/refreshToken", false)) {
            AppUtilsKt.logout(WingmanApp.ServiceLocator.getAppContext(), true);
        } else {
            LocalizationUtils strategy = new LocalizationUtils();
            oa3.a responseBuilder = new oa3.a(response);
            String contentType = response.a("Content-Type");
            // The rebuilt body needs a media type, so a missing header defaults to JSON.
            if (TextUtils.isEmpty(contentType)) {
                contentType = "application/json";
            }

            pa3 body = response.c(1048576);
            String responseStr = body.string();
            String capK = ConfigLoader.getCapk(WingmanApp.ServiceLocator.getAppContext());
            String accessToken = "";
            String finalResult;
            // A null stored key becomes an empty string before it goes into the shared static
            // ResponseDecoder.key.
            if (capK == null) {
                finalResult = "";
            } else {
                finalResult = capK;
            }

            ResponseDecoder.key = finalResult;

            String encryptedString;
            try {
                // Empty or null bodies, and the literal text "null", skip decryption and give an
                // empty string.
                if (!bo1.a(responseStr, "") && responseStr != null && !bo1.a(responseStr, "null")) {
                    encryptedString = strategy.decrypt(responseStr, ResponseDecoder.key);
                    bo1.e(encryptedString, "mDecryptionStrategy.decr\u2026                        )");
                } else {
                    encryptedString = "";
                }
            } catch (NoSuchAlgorithmException e) {
                bo1.e(responseStr, "responseStr");
                encryptedString = ((ResponseDecoder.Companion) null).fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                bo1.e(responseStr, "responseStr");
                encryptedString = ((ResponseDecoder.Companion) null).fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                bo1.e(responseStr, "responseStr");
                encryptedString = ((ResponseDecoder.Companion) null).fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                bo1.e(responseStr, "responseStr");
                encryptedString = ((ResponseDecoder.Companion) null).fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                bo1.e(responseStr, "responseStr");
                encryptedString = ((ResponseDecoder.Companion) null).fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (BadPaddingException e) {
                bo1.e(responseStr, "responseStr");
                encryptedString = ((ResponseDecoder.Companion) null).fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                bo1.e(responseStr, "responseStr");
                encryptedString = ((ResponseDecoder.Companion) null).fallbackDecode(responseStr);
                e.printStackTrace();
            } catch (Exception e) {
                bo1.e(responseStr, "responseStr");
                encryptedString = ((ResponseDecoder.Companion) null).fallbackDecode(responseStr);
                e.printStackTrace();
            }

            // A result containing either exception name is treated like a thrown decryption
            // failure.
            if (vq3.C0(encryptedString, "BadPaddingException", true)
                    || vq3.C0(encryptedString, "IllegalBlockSizeException", true)) {
                bo1.e(responseStr, "responseStr");
                encryptedString = ((ResponseDecoder.Companion) null).fallbackDecode(responseStr);
            }

            // This is a substring check over the whole decrypted text, separate from the status
            // check below.
            if (vq3.C0(encryptedString, "INVALID_TOKEN", false)) {
                ConfigLoader.saveRefreshTokenExpired(WingmanApp.ServiceLocator.getAppContext(), true);
            }

            // The rebuilt response carries the decrypted text, so Gson parses that and not the raw
            // body.
            responseBuilder.g = pa3.create(ca2.c(contentType), encryptedString);
            oa3 baseResponse = responseBuilder.a();

            // Any exception here is dropped and null is returned. This includes a missing body,
            // where Gson returns null and reading its status throws.
            try {
                Gson mGson = new Gson();
                String result = null;
                pa3 baseBody = baseResponse.g;
                if (baseBody != null) {
                    result = baseBody.string();
                }

                GeneralResponse tokenResponse = mGson.fromJson(result, GeneralResponse.class);

                if (bo1.a(tokenResponse.getStatus(), "INVALID_TOKEN")) {
                    AppUtilsKt.logout(WingmanApp.ServiceLocator.getAppContext(), true);
                } else if (bo1.a(tokenResponse.getStatus(), "TOKEN_EXPIRED")) {
                    // execute() runs the refresh synchronously on the calling thread.
                    Response<OtpResponse> response1 = Retrofitter.retrofitAuth()
                            .create(WingmanService.class).tokenRefreshBrigade("ANDROID")
                            .execute();
                    bo1.e(response1, "Retrofitter.retrofitAuth\u2026gade(\"ANDROID\").execute()");
                    if (response1.isSuccessful()) {
                        OtpResponse otpResponse = response1.body();
                        if (otpResponse != null) {
                            otpResponse.getAccessToken();
                        }

                        if (otpResponse != null) {
                            otpResponse.getRefreshToken();
                        }

                        if (otpResponse != null) {
                            otpResponse.getUser();
                        }

                        ConfigLoader.saveRefreshTokenExpired(context, false);
                        String token;
                        if (otpResponse != null) {
                            token = otpResponse.getAccessToken();
                        } else {
                            token = null;
                        }

                        // String.valueOf stores the text "null" when the refresh body is absent.
                        ConfigLoader.saveApiToken(context, String.valueOf(token));

                        if (otpResponse != null) {
                            token = otpResponse.getRefreshToken();
                        } else {
                            token = null;
                        }

                        ConfigLoader.saveRefreshToken(context, String.valueOf(token));

                        if (otpResponse != null) {
                            user userModel = otpResponse.getUser();
                            if (userModel != null) {
                                userId = userModel.getId();
                            }
                        }

                        // userId stays 0 when the body or its user is missing.
                        ConfigLoader.saveCpId(context, userId);
                        if (otpResponse != null) {
                            token = otpResponse.getAccessToken();
                            if (token != null) {
                                accessToken = token;
                            }
                        }

                        w83.a requestBuilder = new w83.a(request);
                        // With no access token the header is just "Bearer " with nothing after it.
                        String authorization = "Bearer " + accessToken;
                        requestBuilder.c.d("Authorization", authorization);

                        return requestBuilder.a();
                    }

                    // A failed refresh logs the user out and falls through to return null.
                    AppUtilsKt.logout(WingmanApp.ServiceLocator.getAppContext(), true);
                }
            } catch (Exception e) {
            }
        }

        return null;
    }
}
