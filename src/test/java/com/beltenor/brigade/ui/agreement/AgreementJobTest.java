package com.beltenor.brigade.ui.agreement;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.beltenor.brigade.data.models.ProfileDocument;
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

    /** The shared sign-in, then the role RegisterActivity.saveUserData keeps as the CP type. */
    private void signIn(String mobile, String otp) throws Exception {
        Backend.signIn(mobile, otp);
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
