package com.beltenor.brigade.ui.agreement;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import in.torvenor.sdk.gateway.TorvenorActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** The agreement's e-sign start: the server opens a signing session and the e-sign SDK starts with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AgreementJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** Splash keys and config, then the mobile sign-in with what RegisterActivity.saveUserData stores. */
    private void signIn(String mobile, String otp) throws Exception {
        View splash = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("ConNK", ((TextView) splash.findViewById(R.id.ConNK)).getText().toString()).commit();
        UserPrefs.saveCapk(app, ((TextView) splash.findViewById(R.id.la)).getText().toString());
        WingmanService api = WingmanApp.ServiceLocator.INSTANCE.headerService();
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("config", new Gson().toJson(api.getConfig(app.getString(R.string.client_id),
                        app.getString(R.string.client_name), app.getString(R.string.client_version)).execute().body()))
                .commit();
        UserPrefs.saveApiToken(app, api.happinestLogin(mobile, "Android", "0", "WINNRE", 91).execute().body().getAccessToken());
        OtpResponse signedIn = api.otpLogin("Android", otp).execute().body();
        UserPrefs.saveApiToken(app, signedIn.getAccessToken());
        UserPrefs.saveRefreshToken(app, signedIn.getRefreshToken());
        UserPrefs.saveCpId(app, signedIn.getUser().getId());
        UserPrefs.saveLoginStatus(app, true);
        UserPrefs.saveEligibleRoles(app, signedIn.getUser().getEligibleRoles());
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("userType", signedIn.getUser().getUserType()).commit();
        UserPrefs.saveCpType(app, "SALES".equals(signedIn.getUser().getActiveRole()) ? 2 : 1);
    }

    @Test
    public void agreeingOpensASigningSessionOnTheServerAndStartsTheSdkWithIt() throws Exception {
        signIn("9000000003", "333333");
        ProfileDocument agreement = null;
        for (ProfileDocument d : WingmanApp.ServiceLocator.INSTANCE.headerService().getProfileDocuments().execute().body()) {
            if ("AGREEMENT".equals(d.getType())) {
                agreement = d;
            }
        }
        assertNotNull("no agreement among the documents", agreement);
        Intent intent = new Intent(app, AccountAgreementActivity.class).putExtra("profileDocument", agreement);
        AccountAgreementActivity screen = Robolectric.buildActivity(AccountAgreementActivity.class, intent).setup().get();
        await(() -> server.requestLog().contains("GET winnre/cp/document"));

        screen.findViewById(R.id.btn_agree).performClick();
        Intent[] sdk = new Intent[1];
        await(() -> (sdk[0] = shadowOf(screen).getNextStartedActivity()) != null);

        assertNotNull("the e-sign SDK did not start", sdk[0]);
        assertEquals(TorvenorActivity.class.getName(), sdk[0].getComponent().getClassName());
        JsonObject stored = null;
        for (JsonElement d : server.user("9000000003").getAsJsonObject("cpMaster").getAsJsonArray("documents")) {
            if (d.getAsJsonObject().get("id").getAsInt() == agreement.getId()) {
                stored = d.getAsJsonObject();
            }
        }
        assertEquals("PENDING_SIGNATURE", stored.get("status").getAsString());
        assertEquals(stored.get("signingId").getAsString(), sdk[0].getStringExtra("document_id"));
        assertEquals("TOKEN-" + stored.get("signingId").getAsString(), sdk[0].getStringExtra("token_id"));
        assertEquals("9000000003", sdk[0].getStringExtra("customer_identifier"));
    }
}
