/*
 * Opens the change-password screen for a signed-in partner straight from an Intent and submits it
 * twice against a stub server, first with a confirmation that differs from the new password, then
 * with one that matches. The first attempt must show an error on the confirmation field and send
 * no changePassword request; the second must finish the screen and leave the new password in the
 * server's user record.
 */
package com.beltenor.brigade.ui.change_password;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;

/** Change password (nothing routes to it, so it opens by its Intent): a mismatched confirmation stays on the screen, a matching one changes it on the server. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest {
    @Test
    public void aMatchingConfirmationChangesThePasswordOnTheServer() throws Exception {
        StubServer server = Backend.fresh();
        Backend.signIn("9000000001", "111111");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.oldPasswordET)).setText("rita-pass1");
        ((EditText) screen.findViewById(R.id.newPasswordET)).setText("harbour-77");
        ((EditText) screen.findViewById(R.id.cnfmPasswordET)).setText("harbour-78");
        screen.findViewById(R.id.submitBtn).performClick();
        assertEquals("The entered passwords do not match",
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.cnfmPasswordTIL)).getError()));
        assertFalse(server.requestLog().contains("POST winnre/apiCpUser/changePassword"));

        ((EditText) screen.findViewById(R.id.cnfmPasswordET)).setText("harbour-77");
        // Resubmits on the same screen instance, with only the confirmation field corrected.
        screen.findViewById(R.id.submitBtn).performClick();
        // Waiting for the screen to finish gives the post time to reach the server before its
        // stored password is read.
        await(screen::isFinishing);
        assertEquals("harbour-77", server.user("9000000001").get("password").getAsString());
    }
}
