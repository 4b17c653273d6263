/*
 * Drives the notifications screen against a stub server. A fresh backend gets one extra push
 * notification for user 101, then the partner signs in, opens the side menu from the home icon and
 * picks Notifications. The test waits until three headers are bound, checks their order and the
 * first body text, and then taps a row to check the share it starts.
 */
package com.beltenor.brigade.ui.notification;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StubServer;

/** The notifications job: the side menu's Notifications lists the partner's push notifications, newest first. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    @Test
    public void listsThePartnersPushNotificationsNewestFirst() throws Exception {
        StubServer server = Backend.fresh();
        server.setHomeV2(true);
        server.addNotification(101, "PUSH", "Fresh launch", "Harbour Heights phase 2 is open.");
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.homeIcon).performClick();
        Activity menu = Backend.next(home);
        Backend.clickRow(menu.findViewById(R.id.operationsViewRv), "Notifications");
        NotificationActivity screen = (NotificationActivity) Backend.next(menu);
        RecyclerView list = screen.findViewById(R.id.notificationRCV);
        // Waits on bound header texts, not on the adapter count: three rows are expected, the one
        // added above plus the two the fresh backend already holds for this partner ("New
        // project", "Welcome").
        await(() -> Backend.boundTexts(list, R.id.feeds_header_TV).size() == 3);

        // The e-mail notification and another user's push notification are not listed.
        assertEquals(Arrays.asList("Fresh launch", "New project", "Welcome"), Backend.boundTexts(list, R.id.feeds_header_TV));
        assertEquals("Harbour Heights phase 2 is open.", Backend.boundTexts(list, R.id.feed_text_TV).get(0));

        // A tap shares the notification.
        Backend.clickRow(list, "Fresh launch");
        // A row tap starts a chooser rather than the share itself, so the share intent is read
        // from the chooser's EXTRA_INTENT. Its text joins the title and the body with " :- ".
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Fresh launch :- Harbour Heights phase 2 is open.", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
