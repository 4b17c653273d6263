/*
 * Robolectric tests of the events screens, each run against its own stub server. A new partner
 * filters events, registers for one and then gets the attendance pass. A past event opens its
 * gallery. A manager, after refusing and then granting the camera, scans a partner's pass to mark
 * attendance. Each flow goes from home to EventsActivity to the details screen, and outcomes are
 * checked in server records, the request log and toasts.
 */
package com.beltenor.brigade.ui.events.event_details;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.rowShowing;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.events.EventsActivity;
import com.beltenor.brigade.ui.events.event_gallery.EventsGalleryActivity;
import com.beltenor.brigade.ui.events.share_event.ShareEventDetailsActivity;
import com.beltenor.brigade.ui.scanner.ScannerActivity;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import unnamed.EventsPagerAdapter;

/** A partner finds an event through the filter and registers; a sales manager scans a partner's QR to mark attendance. */
@RunWith(RobolectricTestRunner.class)
public class EventsDetailsJobTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    @Test
    public void aPartnerWithNoRegistrationFindsAnEventThroughTheFilterAndRegisters() throws Exception {
        // addUser returns the new user's id, which is used below to find this user in the event's
        // registeredUserIds. The user is a LEAD_CP partner with no registrations.
        int lia = server.addUser("{\"name\": \"Lia Lead\", \"mobileNumber\": \"9000000011\", \"otp\": \"121212\", \"userType\": \"CHANNEL_PARTNER\","
                + " \"activeRole\": \"LEAD_CP\", \"eligibleRoles\": [\"LEAD_CP\"], \"cpMaster\": {\"salesManagerId\": 105, \"status\": \"REGISTERED\"}}");
        Activity home = Backend.signIn("9000000011", "121212");
        rowShowing(home.findViewById(R.id.tag_RV), "Event").performClick();
        EventsActivity events = (EventsActivity) Backend.next(home);
        RecyclerView list = events.findViewById(R.id.pastEventsList);
        // The test waits for both the events and tagsTab0, so the filter sheet has tags to offer
        // when it opens.
        await(() -> rowTexts(list).contains("Launch preview") && !events.tagsTab0.isEmpty());
        assertTrue(rowTexts(list).contains("Partner meet"));

        shadowOf(events).clickMenuItem(R.id.filter);
        DialogFragment filter = Backend.sheet(events.getSupportFragmentManager(), "BtmEventFilterFragment");
        rowShowing(filter.requireView().findViewById(R.id.filterRef), "Site visit").performClick();
        filter.requireView().findViewById(R.id.applyBtn).performClick();
        await(() -> !rowTexts(list).contains("Partner meet"));
        // After the filter, the list holds one row, and rowTexts gives its date, place and title
        // in view order.
        assertEquals(List.of("May 20, 2027 | 11:00 AM", "OMR, Chennai", "Launch preview"), rowTexts(list));
        rowShowing(list, "Launch preview").performClick();
        EventsDetailsActivity detail = (EventsDetailsActivity) Backend.next(events);
        Button button = detail.findViewById(R.id.eventBTN);
        // The details load asynchronously; the button reads Register now only once they show this
        // partner as not registered.
        await(() -> "Register now".contentEquals(button.getText()));
        assertEquals("Tech Park One shown to partners before its launch.",
                ((TextView) detail.findViewById(R.id.descriptionTV)).getText().toString());
        // Share opens its own screen. The button is then pressed on the details screen still held
        // in detail.
        shadowOf(detail).clickMenuItem(R.id.shared);
        assertEquals(ShareEventDetailsActivity.class, Backend.next(detail).getClass());
        button.performClick();
        // Registration is confirmed on the server: the event titled Launch preview must list this
        // user's id.
        await(() -> server.records("events").asList().stream().map(JsonElement::getAsJsonObject).anyMatch(e ->
                "Launch preview".equals(e.get("title").getAsString()) && e.getAsJsonArray("registeredUserIds").contains(new JsonPrimitive(lia))));

        // Back on the list, pulled to refresh, the event shows the partner booked and offers the attendance pass.
        detail.finish();
        SwipeRefreshLayout swipe = events.findViewById(R.id.swipeRefresh);
        // The swipe layout's private mListener field is read by reflection and called, which
        // triggers a refresh as a pull would, without a gesture. This depends on the library
        // keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        await(() -> rowShowing(list, "Launch preview").findViewById(R.id.bookedLY).getVisibility() == View.VISIBLE);
        rowShowing(list, "Launch preview").performClick();
        EventsDetailsActivity again = (EventsDetailsActivity) Backend.next(events);
        Button pass = again.findViewById(R.id.eventBTN);
        // For a registered partner the same button becomes Mark your attendance, and tapping it
        // must show the attendance QR sheet.
        await(() -> "Mark your attendance".contentEquals(pass.getText()));
        pass.performClick();
        assertTrue(Backend.sheet(again.getSupportFragmentManager(), "AttendanceQrSheet").isVisible());
    }

    @Test
    public void aPastEventOpensItsGallery() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        rowShowing(home.findViewById(R.id.tag_RV), "Event").performClick();
        EventsActivity events = (EventsActivity) Backend.next(home);
        ((ViewPager) events.findViewById(R.id.eventsVP)).setCurrentItem(1);
        // The past list is reached through the page-1 fragment's view, because a search by id on
        // the activity could return the list with the same id on another page.
        RecyclerView past = ((EventsPagerAdapter) ((ViewPager) events.findViewById(R.id.eventsVP)).getAdapter())
                .getItem(1).requireView().findViewById(R.id.pastEventsList);
        await(() -> rowTexts(past).contains("Site tour"));
        rowShowing(past, "Site tour").performClick();
        EventsDetailsActivity detail = (EventsDetailsActivity) Backend.next(events);
        Button button = detail.findViewById(R.id.eventBTN);
        // For a past event the details button becomes Event gallery, and the gallery opened from
        // it holds one item.
        await(() -> "Event gallery".contentEquals(button.getText()));
        button.performClick();
        EventsGalleryActivity gallery = (EventsGalleryActivity) Backend.next(detail);

        assertEquals(1, ((RecyclerView) gallery.findViewById(R.id.galleryRV)).getAdapter().getItemCount());
    }

    @Test
    public void aManagerScansAPartnersPassToMarkAttendance() throws Exception {
        server.setHomeV2(true);
        Activity home = Backend.signIn("9000000005", "555555");
        Backend.clickRow(home.findViewById(R.id.tagsRv), "Event");
        EventsActivity events = (EventsActivity) Backend.next(home);
        // The system asks for the camera; refused, the screen says so. Granted, the scanner opens.
        events.findViewById(R.id.attendanceBTN).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(events).getLastRequestedPermission();
        events.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Camera permission required.", ShadowToast.getTextOfLatestToast());
        // With the camera granted in the shadow application, the second tap starts the scanner for
        // a result instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        events.findViewById(R.id.attendanceBTN).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(events).getNextStartedActivityForResult();
        // The scanner is built from the intent that was started, so it reads the same extras the
        // app passed it.
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan.intent).setup().get();
        // The camera reads the partner's pass for the partner meet.
        scanner.codeScanner.getDecodeCallback().onDecoded(
                new Result("{\"userId\":101,\"eventId\":12}", null, null, BarcodeFormat.QR_CODE));
        await(scanner::isFinishing);
        // The scanner's own result code and intent are passed back to the events screen, which
        // then sends the mark-attendance request and shows the success toast.
        shadowOf(events).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        await(() -> "Attendance Marked Successfully".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Attendance Marked Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requestLog().contains("POST winnre/sm/events/markAttendanceForUser"));
    }
}
