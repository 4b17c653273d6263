package com.beltenor.brigade.ui.profile;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.user;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;
import unnamed.UserPrefs;
import android.app.Dialog;
import android.widget.EditText;
import com.beltenor.brigade.data.models.ProfileUpdateData;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile job: a change requested on the profile screen reaches the server as a pending request. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> texts(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(id);
            if (text != null) {
                out.add(text.getText().toString().trim());
            }
        }
        return out;
    }

    @Test
    public void anAddressChangeRequestIsPendingOnTheServer() throws Exception {
        Backend.signIn("9000000001", "111111");

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class)).setup().get();
        TextView address = activity.findViewById(R.id.et_billing_address);
        await(() -> "1 Market Road, Pune".contentEquals(address.getText()));

        activity.findViewById(R.id.tv_address_status).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.editText)).setText("9 New Road, Pune");
        sheet.findViewById(R.id.update).performClick();
        String done = "Your request has been submitted successfully for approval";
        await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(done, ShadowToast.getTextOfLatestToast());

        List<String> pending = new ArrayList<>();
        for (ProfileUpdateData request : WingmanApp.ServiceLocator.INSTANCE.headerService().getPendingProfileUpdates().execute().body()) {
            pending.add(request.getField() + "=" + request.getRequestedData());
        }
        assertEquals(Arrays.asList("address=9 New Road, Pune"), pending);
    }

    @Test
    public void anInvalidEmailIsRefusedByTheServerAndTheScreenSaysWhy() throws Exception {
        Backend.signIn("9000000001", "111111");

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class)).setup().get();
        TextView email = activity.findViewById(R.id.profileEmailTV);
        await(() -> "rita@example.com".contentEquals(email.getText()));

        activity.findViewById(R.id.tv_email_status).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.editText)).setText("rita-at-example");
        sheet.findViewById(R.id.update).performClick();
        await(() -> "Invalid email".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast());
        assertEquals(0, WingmanApp.ServiceLocator.INSTANCE.headerService().getPendingProfileUpdates().execute().body().size());
    }
}
