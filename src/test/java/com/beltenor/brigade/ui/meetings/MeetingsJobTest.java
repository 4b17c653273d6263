/*
 * Drives the meetings screens opened from home's "Meeting" chip, against a fresh stub server, with
 * location permissions granted before each test. The longest test schedules a meeting with a newly
 * added representative, checks in, walks the three-screen check-out form and confirms. It then
 * checks the requests logged and the partner details stored. Other tests cover a check-out
 * prefilled from saved marketing activities, a team lead filtering by manager, a date filter, a
 * cancellation, the summary dialog, the details screen and a refused location request. The helpers
 * find rows by the text they show, count visible rows, pick calendar days and open the
 * multi-select dialogs until their items have loaded.
 */
package com.beltenor.brigade.ui.meetings;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.rowShowing;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** A sales manager schedules a meeting with a partner from the home chip, checks in and checks out; a meeting cancelled. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsJobTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The status a meeting's row shows (the row naming the partner's company). */
    private static String statusOf(RecyclerView list, String company) {
        // rowShowing finds the row by a text it shows, and the status is read from that row's
        // statusTv.
        return ((TextView) rowShowing(list, company).findViewById(R.id.statusTv)).getText().toString();
    }

    /** Rows a user sees: laid out and not hidden. */
    private static int visibleRows(RecyclerView list) {
        rowTexts(list);
        int count = 0;
        // Only child views attached to the list and VISIBLE are counted, so rows the list holds
        // but hides do not count.
        for (int i = 0; i < list.getChildCount(); i++) {
            count += list.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    /** The visible day cell of the sheet's calendar showing that day of the month. */
    private static View day(ViewGroup calendar, String text) {
        // The calendar holds one group per week whose children are day cells. Only visible cells
        // are matched, so a hidden cell with the same number is passed over.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(i);
            for (int j = 0; j < week.getChildCount(); j++) {
                View cell = week.getChildAt(j);
                if (cell.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) cell.findViewById(R.id.dateText)).getText())) {
                    return cell;
                }
            }
        }
        // No visible cell with that number fails the test here instead of clicking a wrong cell.
        throw new AssertionError("no day " + text);
    }

    /** The list of the multi-select dialog a field of the check-out sheet opens, once it lists its items (opened again until then). */
    private static RecyclerView choices(View field) throws InterruptedException {
        await(() -> {
            // Each try clicks the field, which opens a new dialog for it.
            field.performClick();
            if (!rowTexts(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerViewRv)).isEmpty()) {
                return true;
            }
            // While the dialog's list is still empty it is dismissed, so the next try reads a
            // freshly opened dialog rather than the stale one.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            return false;
        });
        // The dialog left open is returned; the caller ticks rows and presses its positive button.
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerViewRv);
    }

    /** Signs in and opens Meetings from the home screen's "Meeting" chip. */
    private static MeetingsActivity meetingsFromHome(String mobile, String otp) throws Exception {
        Activity home = Backend.signIn(mobile, otp);
        // The chip is found by its text among home's chips, and the screen it starts is the next
        // activity.
        rowShowing(home.findViewById(R.id.tag_RV), "Meeting").performClick();
        return (MeetingsActivity) Backend.next(home);
    }

    @Test
    public void aMeetingIsScheduledCheckedInAndCheckedOut() throws Exception {
        // This number and OTP sign in the sales manager; the 9000000006 tests sign in a team lead.
        MeetingsActivity meetings = meetingsFromHome("9000000005", "555555");
        RecyclerView list = meetings.findViewById(R.id.meetingsRV);
        // The seeded meeting with Sid Sales appearing shows the first load is done before the
        // schedule button is pressed.
        await(() -> rowTexts(list).contains("Sid Sales"));
        meetings.findViewById(R.id.scheduleBtn).performClick();
        ScheduleMeetingActivity schedule = (ScheduleMeetingActivity) Backend.next(meetings);
        AutoCompleteTextView partner = schedule.findViewById(R.id.CpSpinner);
        // The partner list fills from the server, so the name is set only once Paul Pending is in
        // it.
        await(() -> schedule.getCpNames().contains("Paul Pending"));
        partner.setText("Paul Pending");
        // Setting the text does not choose the partner; the item-click listener is called directly
        // with Paul Pending's index in getCpNames, and his representatives are then awaited.
        partner.getOnItemClickListener().onItemClick(null, partner, schedule.getCpNames().indexOf("Paul Pending"), 0);
        await(() -> !schedule.getRepNames().isEmpty());
        // A representative of the partner is added from the form, then chosen.
        schedule.findViewById(R.id.Add_Representative).performClick();
        // The add-representative sheet is found by its tag; its form creates a new user on the
        // server.
        View rep = Backend.sheet(schedule.getSupportFragmentManager(), "AddRepresentativeFragment").requireView();
        ((TextView) rep.findViewById(R.id.NameET)).setText("Rhea Rep");
        ((TextView) rep.findViewById(R.id.EmailET)).setText("rhea@example.com");
        ((TextView) rep.findViewById(R.id.mobNumET)).setText("9123400001");
        rep.findViewById(R.id.submitRepresentativeBtn).performClick();
        // The new representative must join the spinner's names before it can be chosen by index.
        await(() -> schedule.getRepNames().contains("Rhea Rep"));
        // 102 is the partner's user id, the same userId the create request sends, so the new user
        // is tied to that partner.
        assertEquals(102, server.user("9123400001").get("parentId").getAsInt());
        // The representative's server id is kept to match teamMemberId in the create request.
        int repId = server.user("9123400001").get("id").getAsInt();
        AutoCompleteTextView representative = schedule.findViewById(R.id.RepSpinner);
        representative.getOnItemClickListener().onItemClick(null, representative, schedule.getRepNames().indexOf("Rhea Rep"), 0);
        schedule.findViewById(R.id.Date).performClick();
        // The date sheet moves one month ahead, then picks the 15th. The create request is matched
        // below on the day only, since year and month follow the current date.
        DialogFragment when = Backend.sheet(schedule.getSupportFragmentManager(), "MeetingRecheduleFragment");
        when.requireView().findViewById(R.id.nextMonth).performClick();
        day(when.requireView().findViewById(R.id.datePicker), "15").performClick();
        when.requireView().findViewById(R.id.selectBtn).performClick();
        schedule.findViewById(R.id.submit).performClick();
        // Submitting starts a fresh Meetings activity, and the rest of the test works on that one.
        MeetingsActivity scheduled = (MeetingsActivity) Backend.next(schedule);
        RecyclerView rows = scheduled.findViewById(R.id.meetingsRV);
        await(() -> rowTexts(rows).contains("Paul Properties"));
        // The same checkinTv first checks in; once the row shows Check-out, the second click opens
        // the check-out sheet.
        rowShowing(rows, "Paul Properties").findViewById(R.id.checkinTv).performClick();
        await(() -> rowTexts(rows).contains("Check-out"));
        rowShowing(rows, "Paul Properties").findViewById(R.id.checkinTv).performClick();
        DialogFragment checkout = Backend.sheet(scheduled.getSupportFragmentManager(), "ButtonCheckOutFragmentNew");
        View form = checkout.requireView();
        AutoCompleteTextView category = form.findViewById(R.id.CpCatSpinner);
        // The category spinner's adapter must have its three entries before GOLD, at index 1, is
        // chosen through the listener.
        await(() -> category.getAdapter() != null && category.getAdapter().getCount() == 3);
        category.setText("GOLD");
        category.getOnItemClickListener().onItemClick(null, category, 1, 0);
        // The manager's projects are listed in the dialog of projects the partner is interested in; one is picked, as is one activity.
        RecyclerView projects = choices(form.findViewById(R.id.ProSpinner));
        // The projects dialog lists the manager's projects in this order.
        assertEquals(List.of("Lakeside Residences", "Harbour Heights"), Backend.texts(projects, R.id.textView));
        rowShowing(projects, "Harbour Heights").findViewById(R.id.checkBox).performClick();
        // The positive button confirms the ticks and closes the dialog, so the next choices call
        // reads the marketing dialog as the latest one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rowShowing(choices(form.findViewById(R.id.MarSpinner)), "PRINT_ADS").findViewById(R.id.checkBox).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((TextView) form.findViewById(R.id.team_size_et)).setText("12");
        ((TextView) form.findViewById(R.id.revenue_et)).setText("3.5");
        ((TextView) form.findViewById(R.id.working_et)).setText("Harbour Heights");
        // The check-out form has three screens in one view: NextBtn moves to screen2, the
        // questions, then to screen3, and from there opens the confirm sheet.
        form.findViewById(R.id.NextBtn).performClick();
        RecyclerView questions = form.findViewById(R.id.Questions_Rv);
        String q1 = "Q1. How many site visits will the partner bring this month?";
        await(() -> form.findViewById(R.id.screen2).getVisibility() == View.VISIBLE
                && rowTexts(questions).containsAll(List.of(q1, "Q2. Which project interests their buyers most?")));
        ((TextView) rowShowing(questions, q1).findViewById(R.id.ans_tv)).setText("Four");
        form.findViewById(R.id.NextBtn).performClick();
        await(() -> form.findViewById(R.id.screen3).getVisibility() == View.VISIBLE);
        // This field opens a plain Dialog, not an AlertDialog, so it is read through ShadowDialog;
        // select-all is ticked and the dialog dismissed.
        form.findViewById(R.id.CasSpinner).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.select_All_CB)).setChecked(true);
        ShadowDialog.getLatestDialog().dismiss();
        ((TextView) form.findViewById(R.id.remarkTv)).setText("Two site visits planned");
        ((TextView) form.findViewById(R.id.feedbackTv)).setText("Wants more brochures");
        form.findViewById(R.id.NextBtn).performClick();
        DialogFragment confirm = Backend.sheet(scheduled.getSupportFragmentManager(), "confirmCheckOutFragment");
        confirm.requireView().findViewById(R.id.confirmYesBtn).performClick();
        // The path starts with the checkout prefix and ends with the meeting id, so the log is
        // matched on the prefix alone.
        await(() -> server.requestLog().stream().anyMatch(r -> r.startsWith("POST winnre/sm/meeting/checkout/")));
        // The list shows the meeting completed once the manager pulls it to refresh.
        scheduled.onRefresh();
        // The list reloads after the refresh, so the status is waited for before it is asserted.
        await(() -> statusOf(rows, "Paul Properties").equals("Completed"));

        assertEquals("Completed", statusOf(rows, "Paul Properties"));
        // Three rows: the two seeded meetings (Sid Sales and Rita Registered) plus the one just
        // scheduled.
        assertEquals(3, visibleRows(rows));
        List<String> log = server.requestLog();
        // The pattern fixes partner 102, the new representative's id, day 15 and startNow=false,
        // and allows any year, month and other parameters in between.
        assertTrue(log.toString(), log.stream().anyMatch(r -> r.matches("POST winnre/sm/meeting/create\\?userId=102&teamMemberId=" + repId + "&scheduledDateTime=\\d{4}-\\d\\d-15T.*startNow=false.*")));
        // 3 is the id the new meeting got; the cancel test shows the seeded Sid Sales meeting is
        // 2.
        assertTrue(log.toString(), log.contains("POST winnre/sm/meeting/checkin/3?showPopup=false"));
        assertTrue(log.toString(), log.contains("POST winnre/user/meeting-answers/submit?meetingId=3"));
        // The check-out details are stored on the partner's cpMaster, read back for the partner's
        // mobile number.
        JsonObject cp = server.user("9000000002").getAsJsonObject("cpMaster");
        assertEquals("GOLD", cp.get("category").getAsString());
        assertEquals("12", cp.get("teamSize").getAsString());
        // Only the project picked is stored as interested, and only the activity picked as marketing.
        assertEquals(1, cp.getAsJsonArray("interestedProjects").size());
        assertEquals("Harbour Heights", cp.getAsJsonArray("interestedProjects").get(0).getAsJsonObject().get("projectName").getAsString());
        // The array's JSON text is compared, so exactly one entry, PRINT_ADS, must be stored.
        assertEquals("[\"PRINT_ADS\"]", cp.get("marketingActivities").toString());
        // The meeting's details show the partner's feedback given at check-out.
        rowShowing(rows, "Paul Properties").performClick();
        // The details screen is the next activity started from the row click.
        MeetingDetailActivity detail = (MeetingDetailActivity) Backend.next(scheduled);
        assertEquals("Wants more brochures", ((TextView) detail.findViewById(R.id.cancel_reason)).getText().toString());
    }

    @Test
    public void aSecondCheckOutStartsFromTheMarketingActivitiesSaved() throws Exception {
        MeetingsActivity meetings = meetingsFromHome("9000000005", "555555");
        RecyclerView rows = meetings.findViewById(R.id.meetingsRV);
        await(() -> rowTexts(rows).contains("Sid Sales"));
        // The seeded meeting is checked in, then the same control opens the check-out sheet.
        rowShowing(rows, "Sid Sales").findViewById(R.id.checkinTv).performClick();
        await(() -> rowTexts(rows).contains("Check-out"));
        rowShowing(rows, "Sid Sales").findViewById(R.id.checkinTv).performClick();
        View form = Backend.sheet(meetings.getSupportFragmentManager(), "ButtonCheckOutFragmentNew").requireView();
        TextView marketing = form.findViewById(R.id.MarSpinner);
        // Rita's last check-out saved two marketing activities (seeded); the sheet starts from them.
        await(() -> "2 selected".contentEquals(marketing.getText()));
        RecyclerView activities = choices(marketing);
        // Each of the four activities must be ticked exactly when it is one of the two seeded; the
        // activity's name is the assertion message.
        for (String activity : List.of("SOCIAL_MEDIA", "PRINT_ADS", "SITE_EVENTS", "REFERRALS")) {
            assertEquals(activity, List.of("SOCIAL_MEDIA", "SITE_EVENTS").contains(activity),
                    ((CheckBox) rowShowing(activities, activity).findViewById(R.id.checkBox)).isChecked());
        }
        // Confirming without changes keeps the two seeded activities selected.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.NextBtn).performClick();
        await(() -> form.findViewById(R.id.screen2).getVisibility() == View.VISIBLE);

        // Next passed: the saved details went back with the check-out.
        assertTrue(server.requestLog().contains("POST winnre/sm/channelPartner/update-details"));
        // The stored activities still equal the seeded two, in their order, after the update
        // request.
        assertEquals("[\"SOCIAL_MEDIA\",\"SITE_EVENTS\"]",
                server.user("9000000001").getAsJsonObject("cpMaster").get("marketingActivities").toString());
    }

    @Test
    public void aTeamLeadSeesTheMeetingsOfTheManagerPicked() throws Exception {
        // The team lead's own meeting list is empty, so the error view shows before the filter is
        // used.
        MeetingsActivity meetings = meetingsFromHome("9000000006", "666666");
        // The team lead's own meetings (none) come first; landing after the manager's, they would empty the list.
        await(() -> meetings.findViewById(R.id.errorViewDownload).getVisibility() == View.VISIBLE);
        meetings.findViewById(R.id.filterLY).performClick();
        View filter = Backend.sheet(meetings.getSupportFragmentManager(), "CustomBottomSheetDialogFragment").requireView();
        RecyclerView managers = filter.findViewById(R.id.filterRef);
        // The managers arrive with the screen; the tab shows them once they are there.
        await(() -> {
            // The managers tab is clicked again on each try until its list shows the manager.
            filter.findViewById(R.id.smCL).performClick();
            return rowTexts(managers).contains("Sam Manager");
        });
        rowShowing(managers, "Sam Manager").performClick();
        filter.findViewById(R.id.applyBtn).performClick();
        RecyclerView list = meetings.findViewById(R.id.meetingsRV);
        // After applying the filter the list shows that manager's meetings, Sid Sales among them.
        await(() -> rowTexts(list).contains("Sid Sales"));

        assertTrue(rowTexts(list).contains("Sam Manager"));
        // 105 is the id sent for the manager picked; the full log is the failure message.
        assertTrue(server.requestLog().toString(), server.requestLog().stream().anyMatch(r -> r.contains("smId=105")));
    }

    @Test
    public void aManagersMeetingsNarrowToTheDatesPickedInTheFilter() throws Exception {
        MeetingsActivity meetings = meetingsFromHome("9000000005", "555555");
        RecyclerView list = meetings.findViewById(R.id.meetingsRV);
        // Both seeded meetings must be listed first, so the one that drops out shows the filter
        // took effect.
        await(() -> rowTexts(list).contains("Sid Sales") && rowTexts(list).contains("Rita Registered"));
        meetings.findViewById(R.id.filterLY).performClick();
        View filter = Backend.sheet(meetings.getSupportFragmentManager(), "CustomBottomSheetDialogFragment").requireView();
        filter.findViewById(R.id.dateCL).performClick();
        // Each pair is a date field and a day: 1 and 31, so the range covers 1 to 31 March.
        for (int[] pick : new int[][] {{R.id.fromDateTV, 1}, {R.id.toDateTV, 31}}) {
            filter.findViewById(pick[0]).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months start at zero, so month 2 is March 2025.
            picker.updateDate(2025, 2, pick[1]);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the picked date's callbacks before the next field is
            // opened.
            shadowOf(Looper.getMainLooper()).idle();
        }
        filter.findViewById(R.id.applyBtn).performClick();
        // The Rita Registered meeting falls outside March, so its row going away shows the filter
        // applied.
        await(() -> !rowTexts(list).contains("Rita Registered"));

        // Only the meeting of 5 March 2025 is in March.
        assertTrue(rowTexts(list).contains("Sid Sales"));
        // Exactly one row is visible after the filter.
        assertEquals(1, visibleRows(list));
    }

    @Test
    public void aMeetingCancelledWithItsReason() throws Exception {
        MeetingsActivity meetings = meetingsFromHome("9000000005", "555555");
        RecyclerView list = meetings.findViewById(R.id.meetingsRV);
        await(() -> rowTexts(list).contains("Sid Sales"));
        rowShowing(list, "Sid Sales").findViewById(R.id.cancelTv).performClick();
        // The cancel control opens a sheet tagged ButtonCheckOutFragment, a different tag from the
        // check-out sheet; its remark becomes the reason.
        DialogFragment cancel = Backend.sheet(meetings.getSupportFragmentManager(), "ButtonCheckOutFragment");
        ((TextView) cancel.requireView().findViewById(R.id.remarkTv)).setText("Partner travelling");
        cancel.requireView().findViewById(R.id.NextBtn).performClick();
        // The toast and the row's new status are both awaited, since the cancel answer arrives
        // after the click.
        await(() -> "Your meeting has been cancelled".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> statusOf(list, "Sid Sales").equals("Cancelled"));

        assertEquals("Cancelled", statusOf(list, "Sid Sales"));
        // The reason is sent URL-encoded (the space as %20) for meeting 2, the Sid Sales meeting.
        assertTrue(server.requestLog().contains("POST winnre/sm/meeting/cancel/2?remarks=Partner%20travelling"));
    }

    @Test
    public void theMeetingSummaryIsSentToTheManager() throws Exception {
        MeetingsActivity meetings = meetingsFromHome("9000000005", "555555");
        await(() -> rowTexts(meetings.findViewById(R.id.meetingsRV)).contains("Sid Sales"));
        meetings.findViewById(R.id.downloadBtn).performClick();
        // The dialog comes only once the server answers, so it must exist and be showing before
        // its message is read.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The message gives the count of the two seeded meetings and the manager's e-mail.
        assertEquals("The summary of 2 meetings was sent to sam@example.com",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aMeetingsRowOpensItsDetails() throws Exception {
        MeetingsActivity meetings = meetingsFromHome("9000000005", "555555");
        RecyclerView list = meetings.findViewById(R.id.meetingsRV);
        await(() -> rowTexts(list).contains("Sid Sales"));
        rowShowing(list, "Sid Sales").performClick();
        MeetingDetailActivity detail = (MeetingDetailActivity) Backend.next(meetings);

        // The details screen shows the row's name, status Scheduled and a button that checks in.
        assertEquals("Sid Sales", ((TextView) detail.findViewById(R.id.user)).getText().toString());
        assertEquals("Scheduled", ((TextView) detail.findViewById(R.id.status)).getText().toString());
        assertEquals("Check in", ((TextView) detail.findViewById(R.id.NextBtn)).getText().toString());
    }

    @Test
    public void aLocationRefusedOnAMeetingsDetailsIsNotAskedForAgain() throws Exception {
        // Denying both location permissions overrides the grant made in setUp.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MeetingsActivity meetings = meetingsFromHome("9000000005", "555555");
        RecyclerView list = meetings.findViewById(R.id.meetingsRV);
        await(() -> rowTexts(list).contains("Sid Sales"));
        rowShowing(list, "Sid Sales").performClick();
        MeetingDetailActivity detail = (MeetingDetailActivity) Backend.next(meetings);
        // The details screen asks for location when it opens; that request is answered with both
        // permissions denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The last request is still the same object, so no new location request followed the
        // refusal.
        assertSame(asked, shadowOf(detail).getLastRequestedPermission());
    }
}
