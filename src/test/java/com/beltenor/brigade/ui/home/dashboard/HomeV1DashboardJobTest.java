package com.beltenor.brigade.ui.home.dashboard;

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
public class HomeV1DashboardJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** What the splash and the OTP screen leave in the prefs for a signed-in user. */
    private void signIn(String mobile, String otp) throws Exception {
        View splash = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("ConNK", ((TextView) splash.findViewById(R.id.ConNK)).getText().toString()).commit();
        UserPrefs.saveCapk(app, ((TextView) splash.findViewById(R.id.la)).getText().toString());
        WingmanService api = WingmanApp.ServiceLocator.INSTANCE.headerService();
        ConfigResponse config = api.getConfig(app.getString(R.string.client_id), app.getString(R.string.client_name),
                app.getString(R.string.client_version)).execute().body();
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("config", new Gson().toJson(config)).commit();
        UserPrefs.saveApiToken(app, api.happinestLogin(mobile, "Android", "0", "WINNRE", 91).execute().body().getAccessToken());
        OtpResponse signedIn = api.otpLogin("Android", otp).execute().body();
        user u = signedIn.getUser();
        UserPrefs.saveApiToken(app, signedIn.getAccessToken());
        UserPrefs.saveRefreshToken(app, signedIn.getRefreshToken());
        UserPrefs.saveCpId(app, u.getId());
        UserPrefs.saveActiveStatus(app, u.getActive());
        UserPrefs.saveCpFirstName(app, u.getName());
        UserPrefs.saveLoginStatus(app, true);
        UserPrefs.saveEligibleRoles(app, u.getEligibleRoles());
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("userType", u.getUserType()).commit();
        UserPrefs.saveUserStatus(app, u.getParentCPMaster().getStatus());
        UserPrefs.saveCpPhone(app, u.getMobileNumber());
        UserPrefs.saveEmail(app, u.getEmail());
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
    public void homeGreetsThePartnerAndShowsTheirNewestPushNotifications() throws Exception {
        signIn("9000000001", "111111");
        server.addNotification(101, "PUSH", "Fresh launch", "Harbour Heights phase 2 is open.");

        Intent home = BottomBarHelper.createHomeIntent(app);
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, home).setup().get();
        RecyclerView feed = activity.findViewById(R.id.feedRV);
        await(() -> texts(feed, R.id.feeds_header_TV).size() == 3);

        assertEquals(Arrays.asList("Fresh launch", "New project", "Welcome"), texts(feed, R.id.feeds_header_TV));
        assertEquals("Rita Registered", ((TextView) activity.findViewById(R.id.homeTitleTVD)).getText().toString());
    }
}
