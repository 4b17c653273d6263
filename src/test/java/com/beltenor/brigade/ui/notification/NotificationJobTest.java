package com.beltenor.brigade.ui.notification;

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

/** The notifications job: the screen lists the signed-in partner's push notifications as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {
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
    public void listsThePartnersPushNotificationsNewestFirst() throws Exception {
        Backend.signIn("9000000001", "111111");
        server.addNotification(101, "PUSH", "Fresh launch", "Harbour Heights phase 2 is open.");

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(app, NotificationActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.notificationRCV);
        await(() -> texts(list, R.id.feeds_header_TV).size() == 3);

        // The e-mail notification and another user's push notification are not listed.
        assertEquals(Arrays.asList("Fresh launch", "New project", "Welcome"), texts(list, R.id.feeds_header_TV));
        assertEquals("Harbour Heights phase 2 is open.", texts(list, R.id.feed_text_TV).get(0));
    }
}
