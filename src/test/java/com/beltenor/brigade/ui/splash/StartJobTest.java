/*
 * Starts SplashAct as a fresh launch against a StubServer that Backend.fresh resets, and follows
 * where it goes. On a first start it saves the fetched config and the ConNK key into the user_data
 * preferences and opens LoginActivity. A maintenance flag or a newer server version stops it on a
 * dialog instead. A signed-in user without a screen lock reaches the home screen that the home-v2
 * flag selects. prefs reads back what the splash stored.
 */
package com.beltenor.brigade.ui.splash;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.login.LoginActivity;
import com.beltenor.winnre.larsentoubro.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.hardware.biometrics.BiometricManager;
import com.beltenor.brigade.ui.home.NewDashboardActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import stubs.server.StubServer;
import unnamed.ConfirmationDialog;

/** The start job: the launcher, as the manifest starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.fresh();
    }

    /**
     * Reads from the same user_data preferences file the app writes, and returns null when the key
     * was never stored.
     */
    private static String prefs(String key) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void firstStartSavesTheConfigAndOpensLogin() throws Exception {
        // No sign-in has happened in this test, so the splash has no session and should open
        // login.
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is stored in the array in the same
        // call that checks it.
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertNotNull("no screen opened after the splash", next[0]);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("ConNKPlaceholderKey0123456789abc", prefs("ConNK"));
        assertTrue("config not saved", prefs("config").contains("gcmKey"));
        // The config must have come from the encrypted properties endpoint, as the request log
        // shows.
        assertTrue(server.requestLog().stream().anyMatch(r -> r.contains("config_server/properties/encrypted")));
    }

    @Test
    public void maintenanceShowsItsMessageAndGoesNoFurther() throws Exception {
        server.setMaintenance(true);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // The latest dialog could be another dialog, so the test waits until it is one that
        // carries descTV.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.descTV) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no maintenance dialog", dialog.findViewById(R.id.descTV));
        assertEquals("App is Under Maintenance", ((TextView) dialog.findViewById(R.id.descTV)).getText().toString());
        // Null means the splash started no screen after showing the maintenance message.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aNewerServerVersionAsksForAnUpdate() throws Exception {
        // A reported version of "9.0" is expected to outrank the installed app, so an update
        // dialog appears and navigation stops.
        server.setServerVersion("9.0");
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        await(() -> splash.getSupportFragmentManager().findFragmentByTag("CommonConfirmationDialog") != null);
        ConfirmationDialog dialog = (ConfirmationDialog)
                splash.getSupportFragmentManager().findFragmentByTag("CommonConfirmationDialog");
        assertNotNull("no update dialog", dialog);
        assertTrue(dialog.getMessage().startsWith("A new update is available"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aSignedInUserWithoutAScreenLockGoesToTheHomeTheConfigPicks() throws Exception {
        server.setHomeV2(true);
        Backend.signIn("9000000001", "111111");
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertNotNull("no screen opened after the splash", next[0]);
        // NewDashboardActivity is expected here because setHomeV2(true) was set before signing in.
        assertEquals(NewDashboardActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
