package com.beltenor.brigade.ui.about_us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.ui.help.HelpActivity;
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
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** About us and help: the screens show the summary and the helpline the server keeps for the app. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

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
    public void showTheServersAboutSummaryAndHelpline() throws Exception {
        signIn("9000000001", "111111");
        AboutUsNewActivity about = Robolectric.buildActivity(AboutUsNewActivity.class).setup().get();
        TextView description = about.findViewById(R.id.aboutDescription);
        await(() -> "Partner programme".contentEquals(description.getText()));
        assertEquals("Partner programme", description.getText().toString());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TextView phone = help.findViewById(R.id.tv_help_phone_number);
        await(() -> "1800000000".contentEquals(phone.getText()));
        assertEquals("1800000000", phone.getText().toString());
        assertEquals("support@example.com", ((TextView) help.findViewById(R.id.tv_help_email_number)).getText().toString());
    }
}
