package com.beltenor.brigade.ui.contact_sm;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Spinner;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** Contact my sales manager: picking a project shows the manager the server has for it. */
@RunWith(RobolectricTestRunner.class)
public class ContactSMJobTest {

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
    public void pickingAProjectShowsItsSalesManager() throws Exception {
        signIn("9000000001", "111111");
        ContactSMActivity contact = Robolectric.buildActivity(ContactSMActivity.class).setup().get();
        Spinner spinner = contact.findViewById(R.id.projectSpinner);
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 4);
        assertEquals("Tech Park One", contact.projects.get(3).getProjectName());
        spinner.setSelection(3);
        TextView name = contact.findViewById(R.id.name);
        await(() -> "Tara Teamlead".contentEquals(name.getText()));
        assertEquals("Tara Teamlead", name.getText().toString());
        assertEquals("+91 9000000006", ((TextView) contact.findViewById(R.id.mobileTV)).getText().toString());
        assertEquals("tara@example.com", ((TextView) contact.findViewById(R.id.mail)).getText().toString());
    }
}
