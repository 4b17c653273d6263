/*
 * Drives the side menus of a signed-in partner against a fresh stub server and checks that About
 * Us, Help, FAQ and the app tutorials screen show what the server holds. Each test starts from the
 * server made in setUp, signs in, opens a menu from home and follows each started activity with
 * Backend.next, polling with await until asynchronous loads land before asserting. About Us and
 * Help are reached from the home v2 side menu, FAQ from the other side menu, and the tutorials
 * screen is built straight from an Intent.
 */
package com.beltenor.brigade.ui.about_us;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.app_tutorials.AppTutorialAct;
import com.beltenor.brigade.ui.help.HelpActivity;
import com.beltenor.brigade.ui.player.PlayerActivity;
import com.beltenor.winnre.larsentoubro.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.LoadingDialog;
import stubs.server.StubServer;

/** About us, help and FAQ from the side menus: the screens show what the server keeps for the app. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {
    /**
     * Replaced before every test so seeded data and the request log don't carry over from one test
     * to the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    /** Signs in with home v2 and opens its side menu. */
    private Activity sideMenuV2() throws Exception {
        // Set before sign-in, which opens the home screen this menu is reached from.
        server.setHomeV2(true);
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.homeIcon).performClick();
        return Backend.next(home);
    }

    @Test
    public void aboutUsShowsTheSummaryTutorialsAndBuildersAndOpensABuildersDetails() throws Exception {
        Activity menu = sideMenuV2();
        Backend.clickRow(menu.findViewById(R.id.othersRv), "About Us");
        AboutUsNewActivity about = (AboutUsNewActivity) Backend.next(menu);
        TextView summary = about.findViewById(R.id.aboutDescription);
        RecyclerView builders = about.findViewById(R.id.builderRV);
        RecyclerView tutorials = about.findViewById(R.id.tutorialRV);
        // The wait covers the summary, the builder list, the tutorials adapter and the loading
        // dialog closing together, so the assertions below don't race the screen's requests.
        await(() -> "Partner programme".contentEquals(summary.getText())
                && builders.getAdapter().getItemCount() == 1 && tutorials.getAdapter() != null
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));

        assertEquals("Partner programme", summary.getText().toString());
        // With everything shown, no loading dialog stays over the screen.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        // The app's tutorials, and its builder entry only (not another app's); a tutorial plays its video.
        assertEquals(2, tutorials.getAdapter().getItemCount());
        // Tapping a tutorial starts PlayerActivity and sets the companion's videoUrl, which the
        // next two asserts read.
        Backend.clickRow(tutorials, "Raising an invoice");
        assertEquals(PlayerActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertEquals("http://127.0.0.1/videos/invoice.mp4", PlayerActivity.Companion.getVideoUrl());
        // The builder row opens the details screen, whose header and body text come from that
        // builder's server entry.
        Backend.clickRow(builders, "Our homes");
        AboutUsDetailsActivity details = (AboutUsDetailsActivity) Backend.next(about);
        assertEquals("Our homes", ((TextView) details.findViewById(R.id.headerTitle)).getText().toString());
        assertEquals("Forty years of building homes.", ((TextView) details.findViewById(R.id.detailsTV)).getText().toString());
    }

    @Test
    public void helpShowsTheServersHelpline() throws Exception {
        Activity menu = sideMenuV2();
        Backend.clickRow(menu.findViewById(R.id.othersRv), "Help");
        HelpActivity help = (HelpActivity) Backend.next(menu);
        TextView phone = help.findViewById(R.id.tv_help_phone_number);
        // The helpline arrives from the server after the screen opens, so its text is polled
        // before asserting.
        await(() -> "1800000000".contentEquals(phone.getText()));

        assertEquals("1800000000", phone.getText().toString());
        assertEquals("support@example.com", ((TextView) help.findViewById(R.id.tv_help_email_number)).getText().toString());
    }

    @Test
    public void faqFromTheFirstSideMenuLoadsTheServersFaqPage() throws Exception {
        // Without setHomeV2, home is left through sideMenuIC and its sideMenuRV list rather than
        // the v2 menu.
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.sideMenuIC).performClick();
        Activity menu = Backend.next(home);
        Backend.clickRow(menu.findViewById(R.id.sideMenuRV), "FAQ");
        WebViewActivity faq = (WebViewActivity) Backend.next(menu);

        // The shadow WebView records the last URL passed to loadUrl, so this checks the address
        // without rendering the page.
        assertEquals("http://127.0.0.1/faq", shadowOf((WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theAppTutorialsScreenOpensWithItsTutorials() throws Exception {
        Backend.signIn("9000000001", "111111");
        // Only the older about screen links it: opened by its own Intent.
        AppTutorialAct tutorials = Robolectric.buildActivity(AppTutorialAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AppTutorialAct.class)).setup().get();

        // Asserted without any wait, so the list holds all eight rows by the time setup returns.
        assertEquals(8, ((RecyclerView) tutorials.findViewById(R.id.appRv)).getAdapter().getItemCount());
    }
}
