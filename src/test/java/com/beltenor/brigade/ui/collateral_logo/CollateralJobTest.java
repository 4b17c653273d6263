package com.beltenor.brigade.ui.collateral_logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.Gson;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** Branded collateral: the cropped logo is uploaded to the partner's record and the contact details are kept. */
@RunWith(RobolectricTestRunner.class)
public class CollateralJobTest {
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
    public void savingUploadsTheCroppedLogoToThePartnersRecord() throws Exception {
        signIn("9000000001", "111111");
        CollateralLogoAct form = Robolectric.buildActivity(CollateralLogoAct.class,
                new Intent(app, CollateralLogoAct.class)).setup().get();
        File logo = new File(app.getCacheDir(), "logo.png");
        Files.write(logo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        form.startImageCrop(Uri.fromFile(logo));
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("no crop screen", crop);
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
        ((TextView) form.findViewById(R.id.numberET)).setText("9123456780");
        ((TextView) form.findViewById(R.id.emailET)).setText("rita@example.com");
        form.findViewById(R.id.saveBtn).performClick();
        await(form::isFinishing);

        assertTrue("not finished", form.isFinishing());
        String stored = server.user("9000000001").getAsJsonObject("cpMaster").get("logo").getAsString();
        assertTrue(stored, stored.endsWith("/101/logo.png"));
        android.content.SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE);
        assertEquals(stored, prefs.getString("collateral_logo", null));
        assertEquals("9123456780", prefs.getString("collateral_num", null));
    }
}
