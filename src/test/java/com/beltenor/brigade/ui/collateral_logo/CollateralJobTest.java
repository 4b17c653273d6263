/*
 * Tests of branded collateral, run under Robolectric against a stub server that each test gets new
 * from Backend.fresh() in setUp. The tests sign in, tap through the real screens and then check
 * the server's stored user, the user_data shared preferences, the started intents or the views
 * shown. Robolectric starts no activity by itself, so the logo test builds the picker and the
 * cropper and passes each one's result back up with receiveResult. The push tests build the splash
 * screen with a launcher intent whose message extra holds the notification JSON.
 */
package com.beltenor.brigade.ui.collateral_logo;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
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
import androidx.core.content.FileProvider;
import com.beltenor.brigade.ui.followup_collaterals.FollowUpCollateralsActivity;
import com.beltenor.brigade.utils.ImagePickerActivity;
import com.yalantis.ucrop.UCropActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/**
 * Branded collateral: the cropped logo is uploaded to the partner's record and the contact details are
 * kept; a customer's follow-up collateral is filled in from their project.
 */
@RunWith(RobolectricTestRunner.class)
public class CollateralJobTest {

    /**
     * The stub server for the current test; the assertions read its stored users and its request
     * log.
     */
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // A new server before every test, so a logo or request from one test cannot show up in the
        // next.
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void savingUploadsTheCroppedLogoToThePartnersRecord() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        RecyclerView chips = home.findViewById(R.id.tag_RV);
        // The home chips arrive from the server after sign-in, so the test waits until at least
        // one is bound before it looks for the Collateral row.
        await(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() > 0);
        Backend.rowShowing(chips, "Collateral").performClick();
        CollateralLogoAct form = (CollateralLogoAct) Backend.next(home);
        // The file the gallery hands back. It is a real 80×60 PNG so the cropper can decode it,
        // and it sits in the files directory so the app's FileProvider can give it a content URI.
        File logo = new File(app.getFilesDir(), "logo.png");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", logo);

        // The upload row opens the chooser; its gallery row the system's picker, whose image goes to
        // the app's picker and cropper.
        form.findViewById(R.id.upload_Iv).performClick();
        Backend.sheet(form.getSupportFragmentManager(), "FileChooserDialog").requireView()
                .findViewById(R.id.cl_chooser_gallery).performClick();
        // The system picker that the gallery row starts. Its result carries the logo's content
        // URI, as a gallery would return it.
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", logo)));
        // With that URI the form starts the app's own picker. The test builds the picker from the
        // same intent, and the picker in turn asks for the crop screen.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull("no crop screen", crop);
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // Tapping the crop menu item makes the cropper write its output and set its result.
        shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        // Results go back up in reverse order: the cropper's to the picker, then the picker's to
        // the form.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((TextView) form.findViewById(R.id.numberET)).setText("9123456780");
        ((TextView) form.findViewById(R.id.emailET)).setText("rita@example.com");
        form.findViewById(R.id.saveBtn).performClick();
        // Saving uploads to the server and then finishes the form, so the test waits for that
        // rather than checking at once.
        await(form::isFinishing);

        assertTrue("not finished", form.isFinishing());
        // The logo path the server stored on the partner's cpMaster record.
        String stored = server.user("9000000001").getAsJsonObject("cpMaster").get("logo").getAsString();
        // The stored path ends in the signed-in partner's seeded id (101) and the file's name.
        assertTrue(stored, stored.endsWith("/101/logo.png"));
        // The app keeps the uploaded path and the number in the user_data preferences, and these
        // must match what the server stored.
        android.content.SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE);
        assertEquals(stored, prefs.getString("collateral_logo", null));
        assertEquals("9123456780", prefs.getString("collateral_num", null));
    }

    @Test
    public void aCustomersFollowUpCollateralIsFilledInFromTheirProject() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.customerCL).performClick();
        Activity customers = Backend.next(home);
        RecyclerView list = customers.findViewById(R.id.customersRV);
        await(() -> Backend.rowTexts(list).contains("Meera Owner"));
        Backend.rowShowing(list, "Meera Owner").findViewById(R.id.btn2).performClick();
        FollowUpCollateralsActivity followUp = (FollowUpCollateralsActivity) Backend.next(customers);
        RecyclerView groups = followUp.findViewById(R.id.collateralRV);
        await(() -> Backend.rowTexts(groups).contains("After registration"));
        Backend.rowShowing(groups, "After registration").findViewById(R.id.collateralGroupTV).performClick();
        RecyclerView collaterals = Backend.rowShowing(groups, "After registration").findViewById(R.id.collateralGroupRV);
        Backend.rowShowing(collaterals, "Next steps").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.body) != null);

        // The body is filled in from the customer's name and their project's name and location.
        // For Meera these are Harbour Heights and "Worli, Mumbai".
        assertEquals("Dear Meera Owner, thank you for registering at Harbour Heights, Worli, Mumbai. Your booking can be made at any time.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.body)).getText().toString());
    }

    @Test
    public void aCollateralSentByPushIsShownReadyToDownload() throws Exception {
        // Signing in first leaves a session, so the launcher can go on to the collateral instead
        // of the login.
        Backend.signIn("9000000001", "111111");
        // A phone without biometrics or a screen lock; the notification's tap opens the launcher with its data.
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        String link = "https://partners.example/offers/diwali";
        // The notification's JSON under the "message" extra: a CUSTOM_COLLATERAL type whose data
        // field is the collateral's link.
        Intent push = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("message",
                "{\"result\": {\"ntId\": 7, \"ntType\": \"CUSTOM_COLLATERAL\", \"ntNvgId\": 0, \"data\": \"" + link + "\"}}");
        Activity launcher = Robolectric.buildActivity(SplashAct.class, push).setup().get();
        // Follows the splash screen's hand-off until the download screen is the one started.
        CollateralDownloadActivity shown = (CollateralDownloadActivity) Backend.next(launcher, CollateralDownloadActivity.class);

        WebView page = shown.findViewById(R.id.webview_agreement);
        // The web view loads the pushed link unchanged.
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        // The download button is visible once the link is shown.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.downloadCollateral).getVisibility());
    }

    @Test
    public void aCollateralWhoseFileCannotBeFetchedIsNotShared() throws Exception {
        Backend.signIn("9000000001", "111111");
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        // The same push format as above, but pointing at a link the stub server answers as not
        // found.
        Intent push = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("message",
                "{\"result\": {\"ntId\": 8, \"ntType\": \"CUSTOM_COLLATERAL\", \"ntNvgId\": 0, \"data\": \"https://partners.example/offers/expired\"}}");
        Activity launcher = Robolectric.buildActivity(SplashAct.class, push).setup().get();
        CollateralDownloadActivity shown = (CollateralDownloadActivity) Backend.next(launcher, CollateralDownloadActivity.class);
        // Shared storage mounted, its public folders under its root: the share saves the file in Downloads first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());

        // The link's server answers not found: the share stops without offering an empty file.
        shown.findViewById(R.id.shareCollateral).performClick();
        // Waits until the share has fetched the link.
        await(() -> server.requestLog().contains("GET offers/expired"));
        // Lets the server go quiet and drains the main looper, so the failed fetch's callback has
        // run before the test checks that nothing was started.
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        // No share or other activity was started after the failed download.
        assertNull(shadowOf(shown).getNextStartedActivity());
    }
}
