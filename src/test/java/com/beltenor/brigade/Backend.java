package com.beltenor.brigade;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.user;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.Gson;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import stubs.server.StubServer;
import unnamed.HttpClient;
import unnamed.UserPrefs;

/**
 * The backend stand-in for tests: a fresh server (seeded state) per test, always on the same port,
 * because the app builds its HTTP clients once per process on the first base URL it reads.
 */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static StubServer fresh() throws IOException {
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = new StubServer().start(port);
        System.setProperty(HttpClient.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** What the splash and the OTP screen leave in the prefs for a signed-in user. */
    public static user signIn(Context app, String mobile, String otp) throws IOException {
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
        UserPrefs.saveRefreshTokenExpired(app, false);
        UserPrefs.saveApiToken(app, signedIn.getAccessToken());
        UserPrefs.saveRefreshToken(app, signedIn.getRefreshToken());
        UserPrefs.saveCpId(app, u.getId());
        UserPrefs.saveActiveStatus(app, u.getActive());
        UserPrefs.saveCpFirstName(app, u.getName());
        UserPrefs.saveLoginStatus(app, true);
        UserPrefs.saveEligibleRoles(app, u.getEligibleRoles());
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("userType", u.getUserType()).commit();
        if (u.getParentCPMaster() != null) {
            UserPrefs.saveUserStatus(app, u.getParentCPMaster().getStatus());
        }
        UserPrefs.saveCpPhone(app, u.getMobileNumber());
        UserPrefs.saveEmail(app, u.getEmail());
        return u;
    }

    /** Runs the main looper until done holds (20 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** The texts of a list's rows, laid out as the screen draws them. */
    public static List<String> rowTexts(RecyclerView list) {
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
}
