/*
 * Checks three ways a signed-in session ends, each on a stub server that setUp creates anew for
 * every test. Two tests use Logout: one from the menu opened through homeIcon with setHomeV2 on,
 * and one from the menu opened through sideMenuIC with the flag left unset. The third ends the
 * server's sessions so that the Notifications screen's call fails and its token refresh is
 * refused. Each test waits for the next started activity or dialog and expects Login. Each then
 * finishes with signedOutLocally, which reads the app's stored token and login flag.
 */
package com.beltenor.brigade.ui.side_menu;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.login.LoginActivity;
import com.beltenor.brigade.ui.notification.NotificationActivity;
import com.beltenor.winnre.larsentoubro.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** The log-out job: the side menu's Logout, confirmed, and a session the server no longer renews. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Signed out means the stored API token is empty and login_status is false. A login_status
     * that was never written defaults to true here, so a missing flag counts as still signed in.
     */
    private boolean signedOutLocally() {
        return "".equals(UserPrefs.getApiToken(app)) && !app.getSharedPreferences(app.getString(R.string.user_data),
                Context.MODE_PRIVATE).getBoolean("login_status", true);
    }

    @Test
    public void logoutFromTheSideMenuEndsTheSessionAndOpensLogin() throws Exception {
        server.setHomeV2(true);
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.homeIcon).performClick();
        Activity menu = Backend.next(home);
        Backend.clickRow(menu.findViewById(R.id.othersRv), "Logout");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation names the signed-in user before asking.
        assertEquals("Rita Registered, do you really wish to logout?",
                ((TextView) dialog.findViewById(R.id.descTV)).getText().toString());
        dialog.findViewById(R.id.okTV).performClick();

        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent it returns, so calling it again afterwards would see the next one or
        // null.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null);
        assertNotNull("no screen after logging out", next[0]);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(server.requestLog().stream().anyMatch(r -> r.contains("winnre/login/logout")));
        // The logout must end the session on the server as well as clear it on the device.
        assertFalse(server.signedInUserIds().contains(101));
        assertTrue(signedOutLocally());
    }

    @Test
    public void logoutFromTheFirstSideMenuOpensLoginAndNoDialer() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.sideMenuIC).performClick();
        Activity menu = Backend.next(home);
        Backend.clickRow(menu.findViewById(R.id.sideMenuRV), "Logout");
        ShadowDialog.getLatestDialog().findViewById(R.id.okTV).performClick();

        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The logout's answer opens nothing else, such as the dialer.
        for (Intent other; (other = shadowOf(menu).getNextStartedActivity()) != null; ) {
            assertEquals(other.toString(), LoginActivity.class.getName(), String.valueOf(other.getComponent() == null ? null : other.getComponent().getClassName()));
        }
        assertTrue(signedOutLocally());
    }

    @Test
    public void aSessionTheServerWillNotRenewSignsOutWithTheSessionOutPrompt() throws Exception {
        server.setHomeV2(true);
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.homeIcon).performClick();
        Activity menu = Backend.next(home);
        // Calls still running from opening the menu are let finish first, so the Notifications
        // call is the one that meets the ended session.
        server.awaitQuiet(500);
        server.endSessions();
        // The notifications screen's call meets the ended session and its refresh is refused.
        Backend.clickRow(menu.findViewById(R.id.operationsViewRv), "Notifications");
        // The chain expects the Notifications screen to open and then to start Login from it.
        Activity login = Backend.next(Backend.next(menu, NotificationActivity.class), LoginActivity.class);

        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Your session has expired. Please login again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Login must be started with SESSION_OUT_EXTRA set, which is what shows the expiry prompt
        // checked above.
        assertTrue(login.getIntent().getBooleanExtra("SESSION_OUT_EXTRA", false));
        // The log must show a refresh attempt, so the sign-out followed a refused renewal and not
        // a plain failure.
        assertTrue(server.requestLog().stream().anyMatch(r -> r.contains("winnre/login/refreshToken")));
        assertTrue(signedOutLocally());
    }
}
