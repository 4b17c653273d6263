package com.beltenor.brigade.ui.sign_up;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import unnamed.MessageDialog;
import unnamed.UserPrefs;

/** Sign-up of a new user: the form as the app opens it after an e-mail OTP, submitted to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** Splash keys and config, then the e-mail sign-in of a user with no user type, as RegisterActivity stores it. */
    private void signInByEmail(String email, String otp) throws Exception {
        View splash = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("ConNK", ((TextView) splash.findViewById(R.id.ConNK)).getText().toString()).commit();
        UserPrefs.saveCapk(app, ((TextView) splash.findViewById(R.id.la)).getText().toString());
        WingmanService api = WingmanApp.ServiceLocator.INSTANCE.headerService();
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("config", new Gson().toJson(api.getConfig(app.getString(R.string.client_id),
                        app.getString(R.string.client_name), app.getString(R.string.client_version)).execute().body()))
                .commit();
        UserPrefs.saveApiToken(app, api.emailLogin(email, "Android", "0", "WINNRE").execute().body().getAccessToken());
        OtpResponse signedIn = api.otpLogin("Android", otp).execute().body();
        UserPrefs.saveApiToken(app, signedIn.getAccessToken());
        UserPrefs.saveRefreshToken(app, signedIn.getRefreshToken());
        UserPrefs.saveCpId(app, signedIn.getUser().getId());
    }

    /**
     * The form as RegistrationTutorialsActivity.openSignUp starts it, filled in (the RERA number checked
     * as leaving its field does); the register button pressed.
     */
    private SignUpActivity submitForm(String email, String company, String rera) throws Exception {
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("cpTerms", true)
                .putExtra("isEmail", true).putExtra("Email", email).putExtra("Mob", "");
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        Spinner cpType = screen.findViewById(R.id.spn_cp_type);
        await(() -> cpType.getAdapter() != null && cpType.getAdapter().getCount() > 1);
        cpType.setSelection(1, false);
        await(() -> cpType.getSelectedItem().equals(((TextView) screen.findViewById(R.id.tv_cp_type)).getText().toString()));
        ((TextView) screen.findViewById(R.id.nameET)).setText("Nina New");
        ((TextView) screen.findViewById(R.id.et_company_name)).setText(company);
        ((TextView) screen.findViewById(R.id.et_address)).setText("4 River Road");
        ((TextView) screen.findViewById(R.id.et_state)).setText("Maharashtra");
        ((TextView) screen.findViewById(R.id.et_city)).setText("Pune");
        ((TextView) screen.findViewById(R.id.et_pin_Code)).setText("411045");
        ((TextView) screen.findViewById(R.id.etx_country)).setText("India");
        ((TextView) screen.findViewById(R.id.mobileET)).setText("9000000004");
        View reraField = screen.findViewById(R.id.et_rera_number);
        ((TextView) reraField).setText(rera);
        reraField.getOnFocusChangeListener().onFocusChange(reraField, false);
        await(() -> screen.isReraVerified() || ShadowDialog.getLatestDialog() instanceof MessageDialog);
        screen.findViewById(R.id.regisetrBtn).performClick();
        return screen;
    }

    @Test
    public void submittingTheFormMakesThePartnerAndOpensProjectSelection() throws Exception {
        signInByEmail("nina@example.com", "444444");
        SignUpActivity screen = submitForm("nina@example.com", "Nina Homes", "RERA-NEW-4");
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);

        assertNotNull("no screen after sign-up", next[0]);
        assertEquals(ActiveProjectActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject user = server.user("nina@example.com");
        assertEquals("CHANNEL_PARTNER", user.get("userType").getAsString());
        assertEquals("Nina Homes", user.getAsJsonObject("cpMaster").get("companyName").getAsString());
        assertEquals("AWAITING_DOCUMENTATION", user.getAsJsonObject("cpMaster").get("status").getAsString());
        assertEquals(user.get("id").getAsInt(), UserPrefs.getCpId(app));
    }

    @Test
    public void anAlreadyRegisteredUserIsToldSoAndStays() throws Exception {
        signInByEmail("rita@example.com", "111111");
        SignUpActivity screen = submitForm("rita@example.com", "Second Realty", "RERA-NEW-4");
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Already registered"));

        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Already registered"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Rita Realty", server.user("rita@example.com").getAsJsonObject("cpMaster").get("companyName").getAsString());
    }

    @Test
    public void aReraHeldByAnotherPartnerIsRefusedAndNothingIsRegistered() throws Exception {
        signInByEmail("nina@example.com", "444444");
        SignUpActivity screen = submitForm("nina@example.com", "Nina Homes", "RERA-001");

        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals("This RERA number is already registered", ((TextView) refusal.findViewById(R.id.descTV)).getText().toString());
        assertEquals("Please verify the RERA", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(server.requestLog().stream().anyMatch(r -> r.contains("channelPartner/registration")));
    }
}
