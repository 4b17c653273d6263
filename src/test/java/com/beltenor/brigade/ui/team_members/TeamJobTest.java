package com.beltenor.brigade.ui.team_members;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** The lead partner's team: the list from the server, and a member added through the form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TeamJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** The shared sign-in, then the role RegisterActivity.saveUserData keeps as the CP type. */
    private void signIn(String mobile, String otp) throws Exception {
        Backend.signIn(mobile, otp);
    }

    private static List<String> names(View root) {
        List<String> out = new ArrayList<>();
        if (root.getId() == R.id.nameTV) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(names(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The add-member form opened with the given intent, filled in with the role Sales and submitted. */
    private static AddTeamMemberActivity submitMember(Intent intent, String name, String phone, String email) {
        AddTeamMemberActivity form = Robolectric.buildActivity(AddTeamMemberActivity.class, intent).setup().get();
        ((TextView) form.findViewById(R.id.nameET)).setText(name);
        ((TextView) form.findViewById(R.id.phoneET)).setText(phone);
        ((TextView) form.findViewById(R.id.emailET)).setText(email);
        ((Spinner) form.findViewById(R.id.spn_role)).setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.submitBtn).performClick();
        return form;
    }

    @Test
    public void listsTheTeamAndTheFormAddsAMemberOnTheServer() throws Exception {
        signIn("9000000001", "111111");
        TeamMembersActivity team = Robolectric.buildActivity(TeamMembersActivity.class).setup().get();
        await(() -> names(team.findViewById(R.id.teamRCV)).size() >= 2);
        List<String> listed = names(team.findViewById(R.id.teamRCV));
        assertTrue("listed: " + listed, listed.contains("Sid Sales") && listed.contains("Fay Finance"));

        team.findViewById(R.id.addTeamMembBtn).performClick();
        ShadowActivity.IntentForResult add = shadowOf(team).getNextStartedActivityForResult();
        assertNotNull("no add-member screen", add);
        assertEquals(500, add.requestCode);
        AddTeamMemberActivity form = submitMember(add.intent, "Ravi Sales", "9123456780", "ravi@example.com");
        await(form::isFinishing);

        assertTrue("the form stayed open", form.isFinishing());
        JsonObject member = server.user("9123456780");
        assertNotNull("no member on the server", member);
        assertEquals("Ravi Sales", member.get("name").getAsString());
        assertEquals("SALES", member.get("activeRole").getAsString());
        assertEquals(101, member.get("parentId").getAsInt());
    }

    @Test
    public void aMobileAlreadyRegisteredIsRefusedAndTheFormStaysOpen() throws Exception {
        signIn("9000000001", "111111");
        AddTeamMemberActivity form = submitMember(new Intent(app, AddTeamMemberActivity.class), "Paul Again", "9000000002", "");
        await(() -> "9000000002 is already registered".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("9000000002 is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("Paul Pending", server.user("9000000002").get("name").getAsString());
    }
}
