package com.beltenor.brigade.ui.customers.cm;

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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE);
    }

    /** The splash keys and config, then sign-in by OTP, stored as the app stores them. */
    private void signIn(String mobile, String otp) throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
        View splash = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        prefs().edit().putString("ConNK", ((TextView) splash.findViewById(R.id.ConNK)).getText().toString()).commit();
        UserPrefs.saveCapk(app, ((TextView) splash.findViewById(R.id.la)).getText().toString());
        WingmanService api = WingmanApp.ServiceLocator.INSTANCE.headerService();
        ConfigResponse config = api.getConfig(app.getString(R.string.client_id), app.getString(R.string.client_name),
                app.getString(R.string.client_version)).execute().body();
        prefs().edit().putString("config", new Gson().toJson(config)).commit();
        UserPrefs.saveApiToken(app, api.happinestLogin(mobile, "Android", "0", "WINNRE", 91).execute().body().getAccessToken());
        OtpResponse otpResponse = api.otpLogin("Android", otp).execute().body();
        user signedIn = otpResponse.getUser();
        UserPrefs.saveRefreshTokenExpired(app, false);
        UserPrefs.saveApiToken(app, otpResponse.getAccessToken());
        UserPrefs.saveRefreshToken(app, otpResponse.getRefreshToken());
        UserPrefs.saveCpId(app, signedIn.getId());
        UserPrefs.saveCpFirstName(app, signedIn.getName());
        UserPrefs.saveLoginStatus(app, true);
        UserPrefs.saveEligibleRoles(app, signedIn.getEligibleRoles());
        prefs().edit().putString("userType", signedIn.getUserType()).commit();
        if (signedIn.getParentCPMaster() != null) {
            UserPrefs.saveUserStatus(app, signedIn.getParentCPMaster().getStatus());
        }
    }

    /** The texts of a list's rows, laid out as the screen draws them. */
    private static List<String> rowTexts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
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
