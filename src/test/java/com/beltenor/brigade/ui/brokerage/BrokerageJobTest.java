package com.beltenor.brigade.ui.brokerage;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** Earnings: the partner's current brokerage ladders from the server, with the bookings in each. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BrokerageJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** Splash keys and config, then the mobile sign-in with what RegisterActivity.saveUserData stores. */
    private void signIn(String mobile, String otp) throws Exception {
        View splash = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("ConNK", ((TextView) splash.findViewById(R.id.ConNK)).getText().toString()).commit();
        UserPrefs.saveCapk(app, ((TextView) splash.findViewById(R.id.la)).getText().toString());
        WingmanService api = WingmanApp.ServiceLocator.INSTANCE.headerService();
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("config", new Gson().toJson(api.getConfig(app.getString(R.string.client_id),
                        app.getString(R.string.client_name), app.getString(R.string.client_version)).execute().body()))
                .commit();
        UserPrefs.saveApiToken(app, api.happinestLogin(mobile, "Android", "0", "WINNRE", 91).execute().body().getAccessToken());
        OtpResponse signedIn = api.otpLogin("Android", otp).execute().body();
        UserPrefs.saveApiToken(app, signedIn.getAccessToken());
        UserPrefs.saveRefreshToken(app, signedIn.getRefreshToken());
        UserPrefs.saveCpId(app, signedIn.getUser().getId());
        UserPrefs.saveLoginStatus(app, true);
        UserPrefs.saveEligibleRoles(app, signedIn.getUser().getEligibleRoles());
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("userType", signedIn.getUser().getUserType()).commit();
        UserPrefs.saveCpType(app, "SALES".equals(signedIn.getUser().getActiveRole()) ? 2 : 1);
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    @Test
    public void showsThePartnersCurrentLaddersWithTheirBookings() throws Exception {
        server.addLadder(101, "Festive 2025", "2025-01-01", "2025-12-31", "ACTIVE");
        server.addLadder(101, "Launch 2024", "2024-01-01", "2024-12-31", "COMPLETED");
        server.addLadder(102, "Other partner", "2025-01-01", "2025-12-31", "ACTIVE");
        signIn("9000000001", "111111");
        BrokerageActivity screen = Robolectric.buildActivity(BrokerageActivity.class).setup().get();
        await(() -> !texts(screen.findViewById(R.id.currentRV), R.id.brokerageTitle).isEmpty());

        assertEquals(List.of("Festive 2025"), texts(screen.findViewById(R.id.currentRV), R.id.brokerageTitle));
        assertEquals(List.of("1 Deals"), texts(screen.findViewById(R.id.currentRV), R.id.registered));
        assertTrue(server.requestLog().contains("GET winnre/cp/user-ladder/incentive"));
    }
}
