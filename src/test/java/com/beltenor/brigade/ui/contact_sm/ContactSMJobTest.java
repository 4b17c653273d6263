/*
 * Tests of "contact my sales manager", reached from home's phone button. pickProject signs in,
 * opens the ContactMenuDialog sheet and taps its connect row. It then waits until the project
 * spinner holds four entries, checks the name at the chosen position and selects it. The tests
 * then read the manager's details, or the dial intent that the call row or the menu's helpline row
 * starts. One test adds a partner and a team member to the server to check which manager is shown.
 */
package com.beltenor.brigade.ui.contact_sm;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StubServer;

/** Contact my sales manager (the home's phone button): picking a project shows the manager the server has for it. */
@RunWith(RobolectricTestRunner.class)
public class ContactSMJobTest {
    /**
     * Reset before each test; only the team-member test adds users to it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    /** Signs in, taps the phone button and its "connect with SM" row, picks the project the spinner shows at that position. */
    private static ContactSMActivity pickProject(String mobile, String otp, int position, String project) throws Exception {
        Activity home = Backend.signIn(mobile, otp);
        home.findViewById(R.id.phoneFab).performClick();
        // The menu sheet is added by tag after the click, so the test waits for the fragment
        // before using its view.
        await(() -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("ContactMenuDialog") != null);
        ((DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("ContactMenuDialog"))
                .requireView().findViewById(R.id.connectSM).performClick();
        ContactSMActivity contact = (ContactSMActivity) Backend.next(home);
        Spinner spinner = contact.findViewById(R.id.projectSpinner);
        // The spinner's entries come from the server, and with the seeded data there are four.
        // Selecting before all have arrived could pick a different item.
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 4);
        // Checking the name at the position first makes a change in order fail here, not later as
        // a wrong manager.
        assertEquals(project, spinner.getItemAtPosition(position).toString());
        spinner.setSelection(position);
        return contact;
    }

    @Test
    public void pickingAProjectShowsItsSalesManager() throws Exception {
        ContactSMActivity contact = pickProject("9000000001", "111111", 3, "Tech Park One");
        TextView name = contact.findViewById(R.id.name);
        // The manager's details are fetched after the selection, so the name is polled until it
        // appears.
        await(() -> "Tara Teamlead".contentEquals(name.getText()));
        assertEquals("Tara Teamlead", name.getText().toString());
        assertEquals("+91 9000000006", ((TextView) contact.findViewById(R.id.mobileTV)).getText().toString());
        assertEquals("tara@example.com", ((TextView) contact.findViewById(R.id.mail)).getText().toString());
    }

    @Test
    public void theCallButtonDialsTheSalesManager() throws Exception {
        ContactSMActivity contact = pickProject("9000000001", "111111", 3, "Tech Park One");
        TextView mobile = contact.findViewById(R.id.mobileTV);
        await(() -> "+91 9000000006".contentEquals(mobile.getText()));
        contact.findViewById(R.id.callLY).performClick();

        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the number exactly as shown, with the +91 prefix and the space.
        assertEquals("tel:+91 9000000006", dial.getDataString());
    }

    @Test
    public void theHelplineRowDialsTheHelpline() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.phoneFab).performClick();
        await(() -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("ContactMenuDialog") != null);
        ((DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("ContactMenuDialog"))
                .requireView().findViewById(R.id.callHelpLine).performClick();

        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The helpline row dials a fixed number, with no project picked first.
        assertEquals("tel:1800000000", dial.getDataString());
    }

    @Test
    public void aTeamMemberIsShownItsPartnersSalesManager() throws Exception {
        // Harbour Heights has two managers, Sam first; the member's partner chose Tara.
        int partner = server.addUser("{\"name\": \"Lia Lead\", \"mobileNumber\": \"9000000011\", \"userType\": \"CHANNEL_PARTNER\","
                + " \"activeRole\": \"LEAD_CP\", \"eligibleRoles\": [\"LEAD_CP\"], \"cpMaster\": {\"salesManagerId\": 106, \"status\": \"REGISTERED\"}}");
        server.addUser("{\"name\": \"Max Member\", \"mobileNumber\": \"9000000012\", \"otp\": \"121212\", \"userType\": \"CHANNEL_PARTNER\","
                + " \"activeRole\": \"SALES\", \"eligibleRoles\": [\"SALES\"], \"parentId\": " + partner + "}");
        // The member signs in with his own OTP. Position 2 is Harbour Heights, the project with
        // two managers.
        ContactSMActivity contact = pickProject("9000000012", "121212", 2, "Harbour Heights");
        TextView name = contact.findViewById(R.id.name);
        // The test waits for either manager, so the assertion that follows reports which one was
        // shown instead of timing out.
        await(() -> name.getText().toString().matches("Sam Manager|Tara Teamlead"));
        assertEquals("Tara Teamlead", name.getText().toString());
    }
}
