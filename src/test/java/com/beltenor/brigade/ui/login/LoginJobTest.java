/*
 * Covers sign-in from the launcher against a fresh stub server, with the notification permission
 * granted before each test. loginScreen starts the splash screen as the launcher would and returns
 * the activity the splash opens next, the login screen. The tests sign in by mobile through
 * Backend.signIn, by e-mail after the international link swaps the input fields, and with a wrong
 * OTP. Each then checks what the server recorded and which screen comes next.
 */
package com.beltenor.brigade.ui.login;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.brigade.ui.splash.SplashAct;
import com.beltenor.winnre.larsentoubro.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** The sign-in job from the launcher: mobile number or e-mail on the login screen, the OTP on the next one. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private static Activity loginScreen() throws InterruptedException {
        // An Intent with the MAIN action and LAUNCHER category is what starting the app from the
        // launcher sends; the login screen is the activity the splash starts.
        return Backend.next(Robolectric.buildActivity(SplashAct.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
    }

    @Test
    public void aPartnerSignsInByMobileAndLandsHome() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");

        assertEquals(DashboardActivity.class, home.getClass());
        // 101 is the id the stub server holds for this mobile number, and the same id shows up in
        // the e-mail test.
        assertTrue(server.signedInUserIds().contains(101));
        // The status is read back from the app's stored preferences, so the sign-in answer must
        // have been saved on the device.
        assertEquals("REGISTERED", UserPrefs.getUserStatus(home));
    }

    @Test
    public void theInternationalLinkSwitchesToEmailSignIn() throws Exception {
        Activity login = loginScreen();
        // The international link hides the mobile field and shows the e-mail field; both are
        // asserted before anything is typed.
        login.findViewById(R.id.cpclickBtn).performClick();
        EditText email = login.findViewById(R.id.emailET);
        assertEquals(View.VISIBLE, email.getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.mobNumET).getVisibility());
        email.setText("rita@example.com");
        login.findViewById(R.id.loginBtn).performClick();
        Activity otp = Backend.next(login);
        ((EditText) otp.findViewById(R.id.et1)).setText("111111");
        otp.findViewById(R.id.otpVerifyBtn).performClick();

        assertEquals(DashboardActivity.class, Backend.next(otp).getClass());
        // The request log shows the e-mail login endpoint was the one called.
        assertTrue(server.requestLog().contains("POST winnre/login/email"));
        assertTrue(server.signedInUserIds().contains(101));
    }

    @Test
    public void aWrongOtpIsRefusedAndNobodySignsIn() throws Exception {
        Activity login = loginScreen();
        ((EditText) login.findViewById(R.id.mobNumET)).setText("9000000001");
        login.findViewById(R.id.loginBtn).performClick();
        Activity otp = Backend.next(login);
        ((EditText) otp.findViewById(R.id.et1)).setText("999999");
        otp.findViewById(R.id.otpVerifyBtn).performClick();
        // The toast comes only once the server has refused the code, so the checks below wait for
        // it.
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // No user id was recorded as signed in, and no activity was started from the OTP screen,
        // so it stays up.
        assertTrue(server.signedInUserIds().isEmpty());
        assertNull(shadowOf(otp).getNextStartedActivity());
        // A first failure asks for the code again, not for the captcha.
        assertEquals(View.GONE, otp.findViewById(R.id.captchaEt).getVisibility());
    }
}
