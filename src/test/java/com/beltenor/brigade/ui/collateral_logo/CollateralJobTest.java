package com.beltenor.brigade.ui.collateral_logo;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.hardware.biometrics.BiometricManager;
import com.beltenor.brigade.ui.splash.SplashAct;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import com.beltenor.brigade.ui.project_detail.happinest_collaterals.CollateralDownloadActivity;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import java.io.File;
import java.nio.file.Files;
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

    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void savingUploadsTheCroppedLogoToThePartnersRecord() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        RecyclerView chips = home.findViewById(R.id.tag_RV);
        await(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() > 0);
        Backend.rowShowing(chips, "Collateral").performClick();
        CollateralLogoAct form = (CollateralLogoAct) Backend.next(home);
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

    @Test
    public void aCollateralSentByPushIsShownReadyToDownload() throws Exception {
        Backend.signIn("9000000001", "111111");
        // A phone without biometrics or a screen lock; the notification's tap opens the launcher with its data.
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        String link = "https://partners.example/offers/diwali";
        Intent push = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("message",
                "{\"result\": {\"ntId\": 7, \"ntType\": \"CUSTOM_COLLATERAL\", \"ntNvgId\": 0, \"data\": \"" + link + "\"}}");
        Activity launcher = Robolectric.buildActivity(SplashAct.class, push).setup().get();
        CollateralDownloadActivity shown = (CollateralDownloadActivity) Backend.next(launcher, CollateralDownloadActivity.class);

        WebView page = shown.findViewById(R.id.webview_agreement);
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.downloadCollateral).getVisibility());
    }
}
