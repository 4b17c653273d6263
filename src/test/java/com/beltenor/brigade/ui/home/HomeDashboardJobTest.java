package com.beltenor.brigade.ui.home;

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
import unnamed.BottomBarHelper;
import unnamed.UserPrefs;

/** The home dashboard job: the home screen the app opens for a signed-in partner shows the server's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardJobTest {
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
    public void homeV2ShowsThePartnersSalesSummaryAndNewestPushNotifications() throws Exception {
        server.setHomeV2(true);
        Backend.signIn("9000000001", "111111");
        server.addNotification(101, "PUSH", "Fresh launch", "Harbour Heights phase 2 is open.");

        // The home screen the app opens after sign-in: the config turns on home v2.
        Intent home = BottomBarHelper.createHomeIntent(app);
        assertEquals(NewDashboardActivity.class.getName(), home.getComponent().getClassName());
        NewDashboardActivity activity = Robolectric.buildActivity(NewDashboardActivity.class, home).setup().get();
        await(() -> activity.findViewById(R.id.feedRv) != null
                && texts(activity.findViewById(R.id.feedRv), R.id.feeds_header_TV).size() == 3
                && "1Cr".contentEquals(((TextView) activity.findViewById(R.id.totalSalesTxt)).getText()));

        // Rita's two bookings: sales 70 L + 95 L, brokerage 1.4 L + 1.9 L, invoiced 1.2 L.
        assertEquals("1Cr", ((TextView) activity.findViewById(R.id.totalSalesTxt)).getText().toString());
        assertEquals("3L", ((TextView) activity.findViewById(R.id.brokerageEarnTxt)).getText().toString());
        assertEquals("1L", ((TextView) activity.findViewById(R.id.invoiceAmtTxt)).getText().toString());
        // Newest first, push notifications of this partner only (the e-mail one and another user's are left out).
        assertEquals(Arrays.asList("Fresh launch", "New project", "Welcome"),
                texts(activity.findViewById(R.id.feedRv), R.id.feeds_header_TV));
    }
}
