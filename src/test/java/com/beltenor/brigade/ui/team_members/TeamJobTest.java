/*
 * Exercises the lead partner's team management against a StubServer that Backend.fresh resets
 * before each test. A member is added from the home chip row, edited through the result-started
 * form on TeamMembersActivity, and another member is deleted through DeleteTeamMemberFragment,
 * which asks who takes over that member's leads. The server's user records and request log are
 * checked after each step. The second test checks that a mobile number already held by a user is
 * refused and the form stays open. submit fills and sends AddTeamMemberActivity in both the add
 * and edit cases.
 */
package com.beltenor.brigade.ui.team_members;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** The lead partner's team: a member added from the home chip, edited and deleted from the team list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TeamJobTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    /** Fills the member form (role Sales when adding) and submits it. */
    private static void submit(AddTeamMemberActivity form, String name, String phone, String email) {
        ((TextView) form.findViewById(R.id.nameET)).setText(name);
        ((TextView) form.findViewById(R.id.phoneET)).setText(phone);
        ((TextView) form.findViewById(R.id.emailET)).setText(email);
        // A new form starts at role position 0, and position 1 is taken to be Sales. An edit form
        // that already has a role keeps it.
        if (((Spinner) form.findViewById(R.id.spn_role)).getSelectedItemPosition() == 0) {
            ((Spinner) form.findViewById(R.id.spn_role)).setSelection(1, false);
        }
        // Idling the main looper lets any callback the spinner selection posted run before the
        // submit click reads the form.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.submitBtn).performClick();
    }

    @Test
    public void aMemberIsAddedEditedAndDeletedWithItsLeadsRemapped() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        rowShowing(home.findViewById(R.id.tag_RV), "Add Team Member").performClick();
        AddTeamMemberActivity add = (AddTeamMemberActivity) Backend.next(home);
        submit(add, "Ravi Sales", "9123456780", "ravi@example.com");
        await(add::isFinishing);
        // The member is stored with the SALES role under parentId 101.
        assertEquals("SALES", server.user("9123456780").get("activeRole").getAsString());
        assertEquals(101, server.user("9123456780").get("parentId").getAsInt());

        home.findViewById(R.id.profileIC).performClick();
        Activity profile = Backend.next(home);
        profile.findViewById(R.id.teamMemberTV).performClick();
        TeamMembersActivity team = (TeamMembersActivity) Backend.next(profile);
        RecyclerView list = team.findViewById(R.id.teamRCV);
        await(() -> Backend.rowTexts(list).contains("Ravi Sales"));
        rowShowing(list, "Ravi Sales").findViewById(R.id.btn_edit_team_member).performClick();
        // Edit is started for a result, so the form is built by hand from that intent instead of
        // through Backend.next.
        ShadowActivity.IntentForResult edit = shadowOf(team).getNextStartedActivityForResult();
        AddTeamMemberActivity form = Robolectric.buildActivity(AddTeamMemberActivity.class, edit.intent).setup().get();
        submit(form, "Ravi Kumar", "9123456780", "ravi@example.com");
        await(form::isFinishing);
        assertEquals("Ravi Kumar", server.user("9123456780").get("name").getAsString());

        // Deleting "Sid Sales" opens a sheet that lists other members to take over that member's
        // leads. The member being deleted must not appear in it.
        rowShowing(list, "Sid Sales").findViewById(R.id.btn_delete_team_member).performClick();
        await(() -> team.getSupportFragmentManager().findFragmentByTag("DeleteTeamMemberFragment") != null);
        DialogFragment sheet = (DialogFragment) team.getSupportFragmentManager().findFragmentByTag("DeleteTeamMemberFragment");
        RecyclerView choices = sheet.requireView().findViewById(R.id.teamMemberRv);
        await(() -> Backend.rowTexts(choices).contains("Fay Finance"));
        assertFalse(Backend.rowTexts(choices).contains("Sid Sales"));
        rowShowing(choices, "Fay Finance").performClick();
        sheet.requireView().findViewById(R.id.confirmBtn).performClick();
        await(() -> server.user("9000000007") == null);

        assertNull(server.user("9000000007"));
        // The log ties the numbers together: Sid Sales is member 107 and is remapped to Fay
        // Finance, member 108.
        assertTrue(server.requestLog().toString(),
                server.requestLog().contains("POST winnre/parent/teamMember/delete?teamMemberId=107&remapTeamMemberId=108"));
    }

    @Test
    public void aMobileAlreadyRegisteredIsRefusedAndTheFormStaysOpen() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        rowShowing(home.findViewById(R.id.tag_RV), "Add Team Member").performClick();
        AddTeamMemberActivity form = (AddTeamMemberActivity) Backend.next(home);
        // 9000000002 already belongs to an existing user. An empty email is sent to show the
        // refusal comes from the mobile number.
        submit(form, "Paul Again", "9000000002", "");
        await(() -> "9000000002 is already registered".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("9000000002 is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The existing user's record must be unchanged, so the refused submit wrote nothing.
        assertEquals("Paul Pending", server.user("9000000002").get("name").getAsString());
    }
}
