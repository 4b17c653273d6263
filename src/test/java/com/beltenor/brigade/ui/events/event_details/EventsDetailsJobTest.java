package com.beltenor.brigade.ui.events.event_details;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.RegisteredEvents;
import com.beltenor.brigade.data.models.Status;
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

/** Job 17: registering for an event from its details screen records the registration on the backend. */
@RunWith(RobolectricTestRunner.class)
public class EventsDetailsJobTest {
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

    private List<Integer> registeredEventIds() throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (RegisteredEvents e : WingmanApp.ServiceLocator.INSTANCE.headerService()
                .getRegisteredEvents(0, 10, "id", "false").execute().body().getContent()) {
            ids.add(e.getEventId());
        }
        return ids;
    }

    @Test
    public void registerNowOnAnUpcomingEventRegistersThePartner() throws Exception {
        signIn("9000000002", "222222");
        assertEquals(List.of(), registeredEventIds());
        // As the upcoming-events list opens an event the partner has not registered for.
        Intent open = new Intent(app, EventsDetailsActivity.class).putExtra("from", "upcoming")
                .putExtra("isRegistered", false).putExtra("eventDetails", 12);
        EventsDetailsActivity screen = Robolectric.buildActivity(EventsDetailsActivity.class, open).setup().get();
        Button button = screen.findViewById(R.id.eventBTN);
        await(() -> app.getString(R.string.register_now).contentEquals(button.getText()));
        assertEquals("Partner meet", ((TextView) screen.findViewById(R.id.eventTitleTV)).getText().toString());

        button.performClick();
        await(() -> screen.getEventsViewModel().getRegisterEventResponse().getValue() != null
                && screen.getEventsViewModel().getRegisterEventResponse().getValue().getStatus() != Status.LOADING);
        assertEquals(Status.SUCCESS, screen.getEventsViewModel().getRegisterEventResponse().getValue().getStatus());
        assertEquals(List.of(12), registeredEventIds());
    }
}
