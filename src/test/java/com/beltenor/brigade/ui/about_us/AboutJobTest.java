package com.beltenor.brigade.ui.about_us;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.help.HelpActivity;
import com.beltenor.winnre.larsentoubro.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** About us and help: the screens show the summary and the helpline the server keeps for the app. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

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

    @Test
    public void showTheServersAboutSummaryAndHelpline() throws Exception {
        signIn("9000000001", "111111");
        AboutUsNewActivity about = Robolectric.buildActivity(AboutUsNewActivity.class).setup().get();
        TextView description = about.findViewById(R.id.aboutDescription);
        await(() -> "Partner programme".contentEquals(description.getText()));
        assertEquals("Partner programme", description.getText().toString());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TextView phone = help.findViewById(R.id.tv_help_phone_number);
        await(() -> "1800000000".contentEquals(phone.getText()));
        assertEquals("1800000000", phone.getText().toString());
        assertEquals("support@example.com", ((TextView) help.findViewById(R.id.tv_help_email_number)).getText().toString());
    }
}
