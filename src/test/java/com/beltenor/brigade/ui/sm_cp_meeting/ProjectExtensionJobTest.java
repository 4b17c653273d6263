/*
 * Drives the partner's project-extension screens through Robolectric against a StubServer that
 * Backend.fresh rebuilds before each test. The helper requestsFromSideMenu signs in with home v2
 * on, opens the side menu from the home icon, and follows the "Project Extension Request" row to
 * ProjectExtensionRequestActivity. The first test checks which seeded requests the list shows,
 * then raises a new request from the project sheet that MyMeetingsActivity opens. The second test
 * recreates that activity while the sheet is open and checks that the rebuilt sheet still sends
 * the request. tapName reaches the sheet by sending a real touch to a list row.
 */
package com.beltenor.brigade.ui.sm_cp_meeting;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.app.Activity;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.ProjectDetailsBottomSheet;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** Project extension requests: the partner's requests from the server, and the button that raises one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProjectExtensionJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a new server, so the second test can expect the single request it
        // raises to make the record count exactly 1.
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** The shared sign-in, then the role RegisterActivity.saveUserData keeps as the CP type. */
    private void signIn(String mobile, String otp) throws Exception {
        Backend.signIn(mobile, otp);
    }

    /** The shared sign-in, then the side menu's Project Extension Request row. */
    private ProjectExtensionRequestActivity requestsFromSideMenu() throws Exception {
        // This is set before signing in, so the home screen that signIn returns is the one whose
        // homeIcon opens this menu.
        server.setHomeV2(true);
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.homeIcon).performClick();
        Activity menu = Backend.next(home);
        RecyclerView others = menu.findViewById(R.id.othersRv);
        RecyclerView operations = menu.findViewById(R.id.operationsViewRv);
        // The row can sit in either menu list, so this searches "others" first and falls back to
        // "operations" when others has no row with that text.
        RecyclerView rows = Backend.rowTexts(others).contains("Project Extension Request") ? others : operations;
        Backend.rowShowing(rows, "Project Extension Request").performClick();
        // Backend.next gives the activity the click started, and the cast throws
        // ClassCastException if any other screen opened.
        return (ProjectExtensionRequestActivity) Backend.next(menu);
    }

    /** A finger on the project's name: the row's tap target (meeting_item) under it takes the tap. */
    private static void tapName(RecyclerView list, String project) {
        View row = Backend.rowShowing(list, project);
        View name = row.findViewById(R.id.projectTitle);
        // Converts the title's centre into the row's coordinates by adding each ancestor's top
        // offset up to the row. For example, with a height of 40, a title top of 12 and a parent
        // top of 8, y is 20 + 12 + 8 = 40.
        float y = name.getHeight() / 2f;
        for (View v = name; v != row; v = (View) v.getParent()) {
            y += v.getTop();
        }
        // The touch is dispatched to the row rather than calling performClick on the title, so the
        // view under the point takes it. DOWN then UP at x = 1 make a tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, y, 0));
        }
        // View posts its click on ACTION_UP, so the main looper is idled to let that click and the
        // sheet it opens run before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPartnerRaisesARequestForAnotherProjectFromTheSideMenu() throws Exception {
        // Two requests are seeded, but the list below is expected to show only the PENDING one.
        // The APPROVED request is not listed.
        server.addExtensionRequest(101, 2, "PENDING");
        server.addExtensionRequest(102, 3, "APPROVED");
        ProjectExtensionRequestActivity screen = requestsFromSideMenu();
        // The list fills asynchronously, so the test waits for a first title before comparing the
        // texts exactly.
        await(() -> !Backend.texts(screen.findViewById(R.id.projectRecyclerView), R.id.projectTitle).isEmpty());
        assertEquals(List.of("Harbour Heights"), Backend.texts(screen.findViewById(R.id.projectRecyclerView), R.id.projectTitle));
        assertEquals(List.of("PENDING"), Backend.texts(screen.findViewById(R.id.projectRecyclerView), R.id.statusBadge));

        screen.findViewById(R.id.raiseRequestButton).performClick();
        MyMeetingsActivity projects = (MyMeetingsActivity) Backend.next(screen);
        RecyclerView list = projects.findViewById(R.id.statusRV);
        await(() -> Backend.rowTexts(list).contains("Lakeside Residences"));
        tapName(list, "Lakeside Residences");
        ProjectDetailsBottomSheet sheet = (ProjectDetailsBottomSheet)
                projects.getSupportFragmentManager().findFragmentByTag("ActivityLogBottomSheet");
        sheet.requireView().findViewById(R.id.raiseRequestBtn).performClick();
        // 3 records means the two seeded requests plus the one the sheet just raised.
        await(() -> server.records("extensionRequests").size() == 3);

        // Lakeside Residences maps to projectId=1 in this POST.
        assertTrue(server.requestLog().contains("POST winnre/user/channelPartner/map-project-to-cp?projectId=1"));
        // Opened again, the list holds the new request.
        ProjectExtensionRequestActivity again = Robolectric.buildActivity(ProjectExtensionRequestActivity.class).setup().get();
        // A new instance fetches the list again. It shows 2 rows for 3 records because the
        // APPROVED request is still left out.
        await(() -> Backend.texts(again.findViewById(R.id.projectRecyclerView), R.id.projectTitle).size() == 2);
        assertEquals(List.of("Harbour Heights", "Lakeside Residences"),
                Backend.texts(again.findViewById(R.id.projectRecyclerView), R.id.projectTitle));
    }

    @Test
    public void theProjectSheetStillRaisesTheRequestAfterThePhoneTurns() throws Exception {
        // Nothing is seeded here, so the list starts empty.
        ProjectExtensionRequestActivity screen = requestsFromSideMenu();
        screen.findViewById(R.id.raiseRequestButton).performClick();
        // The started intent is taken by hand and built through an ActivityController, so that the
        // same activity can be recreated below.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        ActivityController<MyMeetingsActivity> projects = Robolectric.buildActivity(MyMeetingsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        RecyclerView list = projects.get().findViewById(R.id.statusRV);
        await(() -> Backend.rowTexts(list).contains("Lakeside Residences"));
        tapName(list, "Lakeside Residences");
        Backend.sheet(projects.get().getSupportFragmentManager(), "ActivityLogBottomSheet");

        // recreate acts like a rotation. The sheet must come back under the same tag, still naming
        // its project and still sending projectId=1.
        projects.recreate();
        View sheet = Backend.sheet(projects.get().getSupportFragmentManager(), "ActivityLogBottomSheet").requireView();
        assertEquals("Lakeside Residences", ((TextView) sheet.findViewById(R.id.projectName)).getText().toString());
        sheet.findViewById(R.id.raiseRequestBtn).performClick();
        await(() -> server.records("extensionRequests").size() == 1);
        assertTrue(server.requestLog().contains("POST winnre/user/channelPartner/map-project-to-cp?projectId=1"));
    }
}
