package com.beltenor.brigade.ui.home.dashboard;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.events.EventsActivity;
import com.beltenor.brigade.ui.home.HomeActivity;
import com.beltenor.winnre.larsentoubro.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;

/** The home job (v1): the home the app opens after sign-in greets the partner, lists its news and opens its chips. */
@RunWith(RobolectricTestRunner.class)
public class HomeV1DashboardJobTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    @Test
    public void homeGreetsThePartnerShowsTheirNewestPushNotificationsAndOpensAChip() throws Exception {
        server.addNotification(101, "PUSH", "Fresh launch", "Harbour Heights phase 2 is open.");
        DashboardActivity home = (DashboardActivity) Backend.signIn("9000000001", "111111");
        RecyclerView feed = home.findViewById(R.id.feedRV);
        await(() -> Backend.boundTexts(feed, R.id.feeds_header_TV).size() == 3);

        assertEquals("Rita Registered", ((TextView) home.findViewById(R.id.homeTitleTVD)).getText().toString());
        // Newest first, push notifications of this partner only (the e-mail one and another user's are left out).
        assertEquals(Arrays.asList("Fresh launch", "New project", "Welcome"), Backend.boundTexts(feed, R.id.feeds_header_TV));
        Backend.clickRow(home.findViewById(R.id.tag_RV), "Event");
        assertEquals(EventsActivity.class, Backend.next(home).getClass());
    }

    @Test
    public void theOlderHomeOpensWithThePartnersProfileCard() throws Exception {
        Backend.signIn("9000000001", "111111");
        Context app = RuntimeEnvironment.getApplication();
        // Nothing routes to it: opened by its own Intent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        await(() -> shadowOf(home).getResultCode() == Activity.RESULT_OK);

        // The profile card's answer reached its observer (it marks the screen's result OK).
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
        assertEquals("Rita Registered", ((TextView) home.findViewById(R.id.homeTitleTV)).getText().toString());
    }
}
