/*
 * Checks that a view link handed to SplashAct by a signed-in user ends on NotificationActivity.
 * Backend.fresh gives each test a new StubServer, and the biometric shadow is switched off so the
 * launcher goes straight to the link's target.
 */
package com.beltenor.brigade.ui.splash;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.notification.NotificationActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import stubs.server.StubServer;

/** The deep-link job: a link opened on the launcher by a signed-in user lands on its screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps sign-in state and records from leaking between tests.
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aNotificationsLinkOpensTheNotificationsScreen() throws Exception {
        // The user is signed in before the launcher is built, so the splash finds a stored
        // session.
        Backend.signIn("9000000001", "111111");
        // A phone without biometrics or a screen lock: the launcher goes straight to the target.
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://partners.example/app/winnre/notifications"));
        SplashAct launcher = Robolectric.buildActivity(SplashAct.class, link).setup().get();
        // A one-slot array lets the lambda keep the intent. getNextStartedActivity removes what it
        // returns, so the same call that checks for the intent must also capture it.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);

        assertNotNull("no screen after the launcher", next[0]);
        assertEquals(NotificationActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
