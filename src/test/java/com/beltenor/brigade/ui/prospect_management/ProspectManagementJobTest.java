package com.beltenor.brigade.ui.prospect_management;

import static com.beltenor.brigade.Backend.rowTexts;
import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.user;
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** Job 10: a lead registered from the leads screen's form reaches the backend and the lead list. */
@RunWith(RobolectricTestRunner.class)
public class ProspectManagementJobTest {
    private StubServer server;
    private Context app;

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE);
    }

    private void signIn(String mobile, String otp) throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn(mobile, otp);
    }

    /** Opens the lead form from the leads screen and submits a new customer for the project. */
    private AddBookingActivity submitLead(ProspectManagementActivity prospects, String name, String mobile, String project)
            throws Exception {
        prospects.findViewById(R.id.addProspectBtn).performClick();
        Intent next = shadowOf(prospects).getNextStartedActivity();
        assertEquals(AddBookingActivity.class.getName(), next.getComponent().getClassName());
        AddBookingActivity form = Robolectric.buildActivity(AddBookingActivity.class, next).setup().get();
        AutoCompleteTextView projects = form.findViewById(R.id.actv_project_rl);
        await(() -> projects.getAdapter() != null && projects.getAdapter().getCount() == 3);
        ((EditText) form.findViewById(R.id.nameET)).setText(name);
        ((EditText) form.findViewById(R.id.numberET)).setText(mobile);
        ((EditText) form.findViewById(R.id.emailET)).setText("buyer@example.com");
        ((EditText) form.findViewById(R.id.et_comment)).setText("Wants a 2 BHK");
        projects.setText(project, false);
        form.findViewById(R.id.bookVisitBtn).performClick();
        await(() -> form.isFinishing() || ShadowToast.shownToastCount() > 0
                && ShadowToast.getTextOfLatestToast().contains("already registered"));
        return form;
    }

    @Test
    public void aLeadRegisteredFromTheFormIsOnTheServerAndInTheLeadList() throws Exception {
        signIn("9000000001", "111111");
        ActivityController<ProspectManagementActivity> prospects = Robolectric.buildActivity(ProspectManagementActivity.class,
                new Intent(app, ProspectManagementActivity.class)).setup();
        RecyclerView list = prospects.get().findViewById(R.id.prospectRV);
        await(() -> list.getAdapter().getItemCount() == 2);

        AddBookingActivity form = submitLead(prospects.get(), "Asha Lead", "9123456780", "Harbour Heights");
        assertTrue("the form stayed open: " + ShadowToast.getTextOfLatestToast(), form.isFinishing());
        prospects.pause().resume();
        await(() -> list.getAdapter().getItemCount() == 3);
        List<String> rows = rowTexts(list);
        assertEquals(List.of("Asha Lead", "Harbour Heights · NEW"), rows.subList(0, 2));
    }

    @Test
    public void aCustomerAlreadyRegisteredForTheProjectIsRefused() throws Exception {
        signIn("9000000001", "111111");
        ProspectManagementActivity prospects = Robolectric.buildActivity(ProspectManagementActivity.class,
                new Intent(app, ProspectManagementActivity.class)).setup().get();
        AddBookingActivity form = submitLead(prospects, "Meera Again", "9100000002", "Harbour Heights");
        assertFalse(form.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("already registered"));
    }
}
