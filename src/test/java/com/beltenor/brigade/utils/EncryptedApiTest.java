/*
 * Calls the app's Retrofit service directly, without any screen, to check how answers are
 * decrypted. setUp stores the two keys found in the splash layout, which is enough to read the
 * config answer. Any other call fails with IOException until the config, with its gcmKey, is saved
 * in the user_data preferences. Once it is saved, the version answer decrypts and carries the
 * value the server was set to.
 */
package com.beltenor.brigade.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.UpdatableAppVersion;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.Gson;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Response;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** The network layer alone: the config answer opens with the splash key, every other answer only with the config's gcmKey. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedApiTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so the version set below does not carry over.
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
        // The keys the splash screen stores from its layout at every start.
        View splash = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("ConNK", ((TextView) splash.findViewById(R.id.ConNK)).getText().toString()).commit();
        UserPrefs.saveCapk(app, ((TextView) splash.findViewById(R.id.la)).getText().toString());
    }

    private static WingmanService api() {
        // This is the service the app itself uses, so the test goes through the same decryption
        // interceptors.
        return WingmanApp.ServiceLocator.INSTANCE.headerService();
    }

    @Test
    public void configIsDecryptedWithTheSplashKeyThenOtherAnswersWithItsGcmKey() throws Exception {
        // The client id, name and version strings come from the app's resources, and the returned
        // clientId must echo the id sent.
        Response<ConfigResponse> config = api().getConfig(app.getString(R.string.client_id),
                app.getString(R.string.client_name), app.getString(R.string.client_version)).execute();
        assertEquals(app.getString(R.string.client_id), config.body().getClientId());
        assertFalse(config.body().getJsonConfig().isUnderMaintenanceEnable());

        // Until the config is saved, no key opens the other answers and the call fails.
        assertThrows(IOException.class, () -> api().getUpdatableAppVersion("WINNRE").execute());
        // Order matters: the config must be saved here, after the failing call, for the version
        // call below to decrypt.
        app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("config", new Gson().toJson(config.body())).commit();
        server.setServerVersion("9.0");
        UpdatableAppVersion version = api().getUpdatableAppVersion("WINNRE").execute().body();
        // The decrypted body carries exactly the version the server was set to just before the
        // call.
        assertEquals("9.0", version.getAndroidVersion());
    }
}
