package com.beltenor.brigade.ui.login;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.brigade.ui.register.RegisterActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** The sign-in job: mobile number on the login screen, OTP on the next one, then home. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
        // Notifications already allowed, so the screen asks for nothing before the login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // What the splash screen leaves behind: its layout keys and the config.
        View splash = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("ConNK", ((TextView) splash.findViewById(R.id.ConNK)).getText().toString()).commit();
        UserPrefs.saveCapk(app, ((TextView) splash.findViewById(R.id.la)).getText().toString());
        ConfigResponse config = WingmanApp.ServiceLocator.INSTANCE.headerService().getConfig(app.getString(R.string.client_id),
                app.getString(R.string.client_name), app.getString(R.string.client_version)).execute().body();
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("config", new Gson().toJson(config)).commit();
    }

    /** Types the number on the login screen and opens the OTP screen the app starts. */
    private RegisterActivity otpScreenFor(String mobile) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobNumET)).setText(mobile);
        login.findViewById(R.id.loginBtn).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertNotNull("no OTP screen after the login answer", next[0]);
        assertEquals(RegisterActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next[0]).setup().get();
    }

    private static void submitOtp(RegisterActivity screen, String otp) {
        ((EditText) screen.findViewById(R.id.et1)).setText(otp);
        screen.findViewById(R.id.otpVerifyBtn).performClick();
    }

    @Test
    public void aRegisteredPartnerSignsInWithTheOtpAndLandsHome() throws Exception {
        RegisterActivity otpScreen = otpScreenFor("9000000001");
        submitOtp(otpScreen, "111111");
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(otpScreen).getNextStartedActivity()) != null);

        assertNotNull("no screen after the OTP", next[0]);
        assertEquals(DashboardActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(server.signedInUserIds().contains(101));
        assertEquals(101, UserPrefs.getCpId(app));
        assertEquals("CHANNEL_PARTNER", UserPrefs.getUserType(app));
        assertEquals("REGISTERED", UserPrefs.getUserStatus(app));
    }

    @Test
    public void aWrongOtpIsRefusedAndNobodySignsIn() throws Exception {
        RegisterActivity otpScreen = otpScreenFor("9000000001");
        submitOtp(otpScreen, "999999");
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requestLog().stream().anyMatch(r -> r.contains("winnre/login/authenticate")));
        assertTrue(server.signedInUserIds().isEmpty());
        assertNull(shadowOf(otpScreen).getNextStartedActivity());
    }
}
