package com.beltenor.brigade.ui.contact_sm;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

/** Contact my sales manager (the home's phone button): picking a project shows the manager the server has for it. */
@RunWith(RobolectricTestRunner.class)
public class ContactSMJobTest {
    @Before
    public void setUp() throws Exception {
        Backend.fresh();
    }

    @Test
    public void pickingAProjectShowsItsSalesManager() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.phoneFab).performClick();
        await(() -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("ContactMenuDialog") != null);
        ((DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("ContactMenuDialog"))
                .requireView().findViewById(R.id.connectSM).performClick();
        ContactSMActivity contact = (ContactSMActivity) Backend.next(home);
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
