package com.beltenor.brigade.ui.meetings;

import static com.beltenor.brigade.Backend.rowTexts;
import static com.beltenor.brigade.Backend.await;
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

/** Job 22: a sales manager's meetings screen lists the meetings the backend holds for them. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsJobTest {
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
    public void listsTheSalesManagersMeetingsWithTheirPartners() throws Exception {
        signIn("9000000005", "555555");
        MeetingsActivity screen = Robolectric.buildActivity(MeetingsActivity.class,
                new Intent(app, MeetingsActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.meetingsRV);
        await(() -> list.getAdapter().getItemCount() == 2);
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("Rita Realty", "Rita Registered", "Sid Sales", "Completed", "Scheduled")));
    }
}
