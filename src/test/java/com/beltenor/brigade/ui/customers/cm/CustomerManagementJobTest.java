package com.beltenor.brigade.ui.customers.cm;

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
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** Job 11: customer management lists the partner's customers and their summary from the backend. */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagementJobTest {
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

    @Test
    public void listsThePartnersCustomersAndTheirSummary() throws Exception {
        signIn("9000000001", "111111");
        CustomerManagementActivity screen = Robolectric.buildActivity(CustomerManagementActivity.class,
                new Intent(app, CustomerManagementActivity.class)).setup().get();
        RecyclerView customers = screen.findViewById(R.id.customersRV);
        RecyclerView summary = screen.findViewById(R.id.summaryRV);
        await(() -> customers.getAdapter().getItemCount() == 2 && summary.getAdapter().getItemCount() == 3);
        List<String> rows = rowTexts(customers);
        // Customers are the partner's attributed enquiries; its other leads are not listed.
        assertTrue(rows.toString(), rows.containsAll(List.of("Meera Owner", "Vijay Owner")));
        assertFalse(rows.toString(), rows.contains("Kiran Buyer"));
        assertEquals(List.of("2", "Total", "1", "Booking Done", "1", "Registration Done"), rowTexts(summary));
    }
}
