/*
 * Drives the project detail screen end to end under Robolectric, against a StubServer that setUp
 * resets before each test. Most tests reach the screen through lakeside, which signs in, opens the
 * project list from home, taps the project's row and waits until the detail shows the project's
 * name. Tabs of the detail ViewPager are read through tab, which pages to a position and waits
 * until that page's first RecyclerView shows an expected row; firstList finds that list by walking
 * the view tree. Shares are checked through chosen, which takes started activities in turn until a
 * chooser appears and unwraps the intent it offers. The server's request log, files and records
 * confirm what the screen sent.
 */
package com.beltenor.brigade.ui.project_detail;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.hardware.biometrics.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.models.ProjectUiModel;
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity;
import com.beltenor.brigade.ui.project_list.ProjectListingActivity;
import com.beltenor.brigade.ui.splash.SplashAct;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StubServer;

/** The project detail job: a project opened from the list shows its detail, AR/VR tours, incentives and sales kit, and shares them. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailJobTest {
    /**
     * Set in setUp for each test; tests read its request log, stored files and records to check
     * what the screen asked for.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so request counts and records start from the same seed data every
        // time.
        server = Backend.fresh();
    }

    /**
     * Depth-first search in child order: the view itself if it is a RecyclerView, else the first
     * match found under its children. A null view or a non-list leaf gives null, which lets
     * callers poll with it while a page is still being built.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup skips
        // the loop before any cast is made.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows' texts of the first list on the detail pager's tab at that position, once it shows one. */
    private static List<String> tab(ProjectDetailActivity activity, int position, String expected) throws Exception {
        ViewPager pager = activity.findViewById(R.id.projectVP);
        // Paging to the position makes the pager build that page; the page fragment is then taken
        // from the adapter's getItem for the same position, and the wait below depends on that
        // fragment getting a view.
        pager.setCurrentItem(position);
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
        // Polls until the page has a view, that view holds a list, and the list's row texts
        // include expected; the first checks keep rowTexts away from a page that has no list yet.
        await(() -> page.getView() != null && firstList(page.getView()) != null
                && Backend.rowTexts(firstList(page.getView())).contains(expected));
        // Read again after the wait, so callers get every row, not only the awaited one.
        return Backend.rowTexts(firstList(page.getView()));
    }

    /** Lakeside Residences, opened from home's projects list. */
    private static ProjectDetailActivity lakeside() throws Exception {
        // Signs in with the partner credentials most tests here use and goes through the overload
        // below.
        return lakeside(Backend.signIn("9000000001", "111111"));
    }

    private static ProjectDetailActivity lakeside(Activity home) throws Exception {
        // salesCL is home's projects block; Backend.next then returns the activity that click
        // started.
        home.findViewById(R.id.salesCL).performClick();
        ProjectListingActivity projects = (ProjectListingActivity) Backend.next(home);
        RecyclerView list = projects.findViewById(R.id.projectsListHRV);
        // The list fills from the server asynchronously, so the row is waited for before it is
        // clicked.
        await(() -> Backend.rowTexts(list).contains("Lakeside Residences"));
        Backend.rowShowing(list, "Lakeside Residences").performClick();
        ProjectDetailActivity activity = (ProjectDetailActivity) Backend.next(projects);
        // The name is filled after the screen's own load; the null check covers polling before
        // that view exists.
        await(() -> activity.findViewById(R.id.projectNameOTV) != null
                && "Lakeside Residences".contentEquals(((TextView) activity.findViewById(R.id.projectNameOTV)).getText()));
        return activity;
    }

    /** The intent a chooser the screen opened offers, once one is opened (other screens it opened are passed over). */
    private static Intent chosen(Activity activity) throws Exception {
        // A one-element array lets the lambda keep each intent it takes, since a local captured by
        // a lambda must be effectively final.
        Intent[] started = new Intent[1];
        // Each poll consumes the next started activity, so intents that are not choosers are taken
        // and dropped; the wait ends only on an ACTION_CHOOSER intent.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(started[0].getAction()));
        // The chooser wraps the actual share intent in EXTRA_INTENT, which is what the tests
        // assert on.
        return started[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aProjectFromTheListShowsItsSalesKitAndDownloadsAndSharesItsBrochures() throws Exception {
        ProjectDetailActivity activity = lakeside();
        assertEquals("Homes by the lake.", ((TextView) activity.findViewById(R.id.descriptionOTV)).getText().toString());

        // Position 7 is the incentives page; it is read before the storage set-up below.
        assertTrue(tab(activity, 7, "Festive bonus: 1% on every booking").contains("Festive bonus: 1% on every booking"));
        // Both storage permissions are granted before the brochure taps, so the screen finds them
        // already held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // A phone whose shared storage is mounted, its public folders under its root (Robolectric
        // keeps the two apart): shared brochures are saved in Downloads first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Position 6 is the sales kit; the wait makes sure its list has bound the brochure heading
        // before rows are searched.
        tab(activity, 6, "Lakeside brochure");
        // The kit's outer list, looked up again because tab returns only row texts.
        RecyclerView kit = firstList(((FragmentStatePagerAdapter) ((ViewPager) activity.findViewById(R.id.projectVP))
                .getAdapter()).getItem(6).getView());
        // The kit lists each heading with its brochures in a list of their own.
        RecyclerView brochures = firstList(Backend.rowShowing(kit, "Lakeside brochure"));
        // The row's icon downloads the brochure; the awaited log line is the request path for
        // project 1 and the brochure's file name.
        Backend.rowShowing(brochures, "Lakeside brochure").findViewById(R.id.rowIconIV).performClick();
        await(() -> server.requestLog().contains("GET Document/Project/1/ProjectBrochure/lakeside-brochure.pdf"));
        assertTrue(server.requestLog().contains("GET Document/Project/1/ProjectBrochure/lakeside-brochure.pdf"));

        // Its share icon shares the brochure's file; the customisable flyer is made out with the partner's details.
        Backend.rowShowing(brochures, "Lakeside brochure").findViewById(R.id.shareCollateral).performClick();
        // EXTRA_TEXT carries the caption and EXTRA_STREAM the list of file URIs, here one for the
        // brochure.
        Intent shared = chosen(activity);
        assertEquals("Check Lakeside brochure", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        Backend.rowShowing(brochures, "Lakeside flyer").findViewById(R.id.shareCollateral).performClick();
        // The server file that the customise request writes; its text is read back from the
        // server.
        String flyer = "Document/Project/1/CustomBrochure/101/102.pdf";
        // Waits both for that file and for the dialog the screen shows after it, recognised by its
        // back view.
        await(() -> server.fileText(flyer) != null && ShadowDialog.getLatestDialog().findViewById(R.id.back) != null);
        // The file's whole text is the failure message, so a mismatch prints what the server
        // received.
        assertTrue(server.fileText(flyer), server.fileText(flyer).contains("Lakeside Residences | Lakeside flyer | Rita Realty"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPartnerAwaitingApprovalIsNotOfferedTheCustomisableBrochure() throws Exception {
        // The overload taking home lets another account reach the same project by the same path.
        ProjectDetailActivity activity = lakeside(Backend.signIn("9000000002", "222222"));
        tab(activity, 6, "Lakeside brochure");
        RecyclerView kit = firstList(((FragmentStatePagerAdapter) ((ViewPager) activity.findViewById(R.id.projectVP))
                .getAdapter()).getItem(6).getView());
        // Row texts of the brochure list nested under the heading row.
        List<String> brochures = Backend.rowTexts(firstList(Backend.rowShowing(kit, "Lakeside brochure")));
        // Texts are trimmed and compared whole, so the name inside a longer row text does not
        // count; the list itself is the failure message.
        assertTrue(brochures.toString(), brochures.stream().anyMatch(t -> t.trim().equals("Lakeside brochure")));
        assertFalse(brochures.toString(), brochures.stream().anyMatch(t -> t.trim().equals("Lakeside flyer")));
    }

    @Test
    public void theIncentivesTabShowsItsListAgainAfterPagingAwayAndBack() throws Exception {
        ProjectDetailActivity activity = lakeside();
        // Loads the incentives page once so its list exists before paging away.
        tab(activity, 7, "Festive bonus: 1% on every booking");
        ViewPager pager = activity.findViewById(R.id.projectVP);
        // Kept so its view can be watched once the pager moves off it.
        Fragment incentives = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(7);
        pager.setCurrentItem(0);
        // Page 0 is far outside the pager's offscreen range from page 7, so that page's view is
        // torn down; waiting for null makes the next check run on a rebuilt view.
        await(() -> incentives.getView() == null);
        // tab waits for the row again, so this passes only if the rebuilt page shows its list once
        // more.
        assertTrue(tab(activity, 7, "Festive bonus: 1% on every booking").contains("Festive bonus: 1% on every booking"));
    }

    @Test
    public void theOverviewSharesTheWebsiteAndTheArVrTabOpensATour() throws Exception {
        ProjectDetailActivity activity = lakeside();
        ViewPager pager = activity.findViewById(R.id.projectVP);
        ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.btn_share_details).performClick();
        // The shared text is the project's website address as the server gives it.
        assertEquals("https://homes.example/lakeside", chosen(activity).getStringExtra(Intent.EXTRA_TEXT));

        // Position 4 is the AR/VR tab.
        tab(activity, 4, "Show flat tour");
        RecyclerView tours = firstList(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(4).getView());
        // The row's click view starts PanoramaActivity directly rather than a chooser, so the next
        // started activity is read at once with no wait.
        Backend.rowShowing(tours, "Show flat tour").findViewById(R.id.click).performClick();
        Intent tour = shadowOf(activity).getNextStartedActivity();
        assertEquals(PanoramaActivity.class.getName(), tour.getComponent().getClassName());
        // The url extra joins the storage host with the tour's document path.
        assertEquals("https://storage.example/Document/Project/1/Tour/show-flat.jpg", tour.getStringExtra("url"));
    }

    @Test
    public void theOverviewSharesTheInfluencerLinkMadeShortFromTheProjectsAddress() throws Exception {
        ProjectDetailActivity activity = lakeside();
        // Opening the detail makes the screen ask the server for one short link; the wait is for
        // that stored record.
        await(() -> server.records("shortLinks").size() == 1);
        JsonObject link = server.records("shortLinks").get(0).getAsJsonObject();
        // The long address carries the project id and then the user id; only the prefix up to
        // userId= is checked.
        assertTrue(link.toString(), link.get("originalURL").getAsString().startsWith("https://prod.rewards.example/refer?projectId=1&userId="));
        ViewPager pager = activity.findViewById(R.id.projectVP);
        ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.shareInfluence).performClick();
        String shared = chosen(activity).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(link.get("shortURL").getAsString()));
        // The text must hold the short URL and not the string form of the link object, which would
        // contain InfluencerLinkData.
        assertFalse(shared, shared.contains("InfluencerLinkData"));
    }

    @Test
    public void aLinkToAProjectTheServerCannotGiveAsksForItOnceMoreAndNotAgainAndAgain() throws Exception {
        Backend.signIn("9000000001", "111111");
        // A phone without biometrics or a screen lock; the link names a project the server doesn't have.
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        // SplashAct started with an ACTION_VIEW deep link for project 99 takes the path a tapped
        // link takes.
        Activity launcher = Robolectric.buildActivity(SplashAct.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://partners.example/app/winnre/projects/99"))).setup().get();
        // Two hops: from splash to the screen it starts, then on to ProjectDetailActivity.
        Backend.next(Backend.next(launcher), ProjectDetailActivity.class);
        // Waits until the project request has gone out at least twice: the first load and one
        // more.
        await(() -> server.requestLog().stream().filter(r -> r.equals("GET winnre/user/project/99")).count() > 1);
        // Forty rounds of 100 ms of main-looper time, four seconds in all, each with a short real
        // sleep so background replies can land; any further request would be logged here.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        // Exactly two: after the failure the screen asks once more and then stops.
        assertEquals(2, server.requestLog().stream().filter(r -> r.equals("GET winnre/user/project/99")).count());
    }

    @Test
    public void theShareScreenOffersTheProjectsFaqs() throws Exception {
        ProjectDetailActivity activity = lakeside();
        // Nothing in the app opens the share screen: its Intent with the project as the detail screen shows it.
        ProjectUiModel project = activity.getProjectUiModel();
        Intent intent = new Intent(activity, ShareProjectDetailsActivity.class).putExtra("PROJECT_ID_EXTRA", 1)
                .putExtra("PROJECT_DETAIL_ITEM", project.getProjectDetailFragItem())
                .putExtra("PROJECT_AMENITIES_ITEM", activity.getAmenitiesList())
                .putExtra("PROJECT_LOCATION_ITEM", project.getLocationItem().getLocation());
        // setup takes the share screen through create, start and resume, so its FAQ load begins.
        ShareProjectDetailsActivity share = Robolectric.buildActivity(ShareProjectDetailsActivity.class, intent).setup().get();
        RecyclerView faqs = share.findViewById(R.id.faqRV);
        // The FAQ list fills after a server reply; waiting for a count of 2 avoids asserting on a
        // half-bound list.
        await(() -> Backend.rowTexts(faqs).size() == 2);
        // List equality checks the order of the questions as well as their texts.
        assertEquals(List.of("When is possession?", "Is there a metro nearby?"), Backend.rowTexts(faqs));
    }
}
