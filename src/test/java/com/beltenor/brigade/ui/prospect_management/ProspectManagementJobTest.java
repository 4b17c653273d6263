/*
 * Covers the leads screen: registering a lead with a site visit, filtering leads by project and by
 * partner, cancelling and editing visits, and keeping the cancel sheet working when the activity
 * is recreated. Each test starts with Backend.fresh and signs in as a partner or as a manager;
 * leadsFromHome reaches the screen through the side menu. fileAshaWithAVisit, cancelVisitOn,
 * editKiransVisit and cancelKiransVisit hold the steps several tests share. The lead form is a
 * separate AddBookingActivity; where the list must react to it, the test hands the form's result
 * back to the leads screen with receiveResult. Tests that set the real-spinner system property
 * rely on the After method to clear it.
 */
package com.beltenor.brigade.ui.prospect_management;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.boundTexts;
import static com.beltenor.brigade.Backend.rowTexts;
import static com.beltenor.brigade.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** From home's side menu a lead is registered for a site visit at a picked time, found by the project filter, and opens again with that time. */
@RunWith(RobolectricTestRunner.class)
public class ProspectManagementJobTest {

    /** Signs in and opens the leads screen from the side menu. */
    private static ProspectManagementActivity leadsFromHome(String mobile, String otp) throws Exception {
        Activity home = Backend.signIn(mobile, otp);
        home.findViewById(R.id.sideMenuIC).performClick();
        Activity menu = Backend.next(home);
        // openRow clicks the side menu row labelled Leads and returns the screen it opens.
        return (ProspectManagementActivity) Backend.openRow(menu, menu.findViewById(R.id.sideMenuRV), "Leads");
    }

    @After
    public void spinnersAsBefore() {
        // Tests set this property so setSelection calls the spinner's listener; clearing it after
        // each test returns later tests to Robolectric's default spinner.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void aLeadRegisteredForASiteVisitIsListedAndOpensWithItsTime() throws Exception {
        Backend.fresh();
        ProspectManagementActivity leads = leadsFromHome("9000000001", "111111");
        RecyclerView list = leads.findViewById(R.id.prospectRV);
        // The seed data gives this partner two leads before any is added.
        await(() -> list.getAdapter().getItemCount() == 2);

        leads.findViewById(R.id.addProspectBtn).performClick();
        AddBookingActivity form = (AddBookingActivity) Backend.next(leads);
        AutoCompleteTextView projects = form.findViewById(R.id.actv_project_rl);
        // The form's project suggestions must be loaded, three for this partner, before a project
        // name is typed into them.
        await(() -> projects.getAdapter() != null && projects.getAdapter().getCount() == 3);
        // Fills and sends the form, then passes its result to the list, which is then awaited to
        // grow to three rows.
        fileAshaWithAVisit(leads, form);
        await(() -> list.getAdapter().getItemCount() == 3);
        // The lead's row shows its site visit as BookingListAdapter does: the visit's status, not the lead's SITE_VISIT_BOOKED.
        assertEquals(List.of("PENDING"), texts(Backend.rowShowing(list, "Asha Lead"), R.id.tv_sitevisit_status));

        // The filter sheet's Project tab lists the projects; Harbour Heights leaves Asha's lead alone.
        leads.findViewById(R.id.filterLY).performClick();
        // The sheet is found by its tag once the filter view's click has shown it.
        DialogFragment sheet = Backend.sheet(leads.getSupportFragmentManager(), "BtmPMFilterFragment");
        // projectCL switches the sheet to its Project tab, so filterRef then holds project rows.
        sheet.requireView().findViewById(R.id.projectCL).performClick();
        RecyclerView options = sheet.requireView().findViewById(R.id.filterRef);
        await(() -> rowTexts(options).containsAll(List.of("Lakeside Residences", "Harbour Heights", "Tech Park One")));
        // Backend.clickRow clicks the option row showing that text.
        Backend.clickRow(options, "Harbour Heights");
        sheet.requireView().findViewById(R.id.applyBtn).performClick();
        // After apply only leads on that project remain: one.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Asha Lead"), boundTexts(list, R.id.tv_name_sitevisit));

        // The visit's edit opens the lead in the lead form, its visit at the time picked.
        Backend.rowShowing(list, "Asha Lead").findViewById(R.id.tv_edit_sitevisit).performClick();
        // The edit opens the same form activity, now filled from the lead.
        AddBookingActivity lead = (AddBookingActivity) Backend.next(leads);
        // The date field shows day, month and year and the time field a 12-hour clock, from the
        // values picked in fileAshaWithAVisit.
        assertEquals("15-01-2030", ((EditText) lead.findViewById(R.id.dateET)).getText().toString());
        assertEquals("11:30 AM", ((EditText) lead.findViewById(R.id.timeET)).getText().toString());
    }

    @Test
    public void aVisitsTimeIsPickedBeforeItsDate() throws Exception {
        Backend.fresh();
        ProspectManagementActivity leads = leadsFromHome("9000000001", "111111");
        leads.findViewById(R.id.addProspectBtn).performClick();
        AddBookingActivity form = (AddBookingActivity) Backend.next(leads);
        // Set before setSelection so the selection reaches the form's listener.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((Spinner) form.findViewById(R.id.spinnerRegister)).setSelection(1);
        // Reads the selected item back, so the form has taken Site Visit before the time field is
        // tapped.
        await(() -> "Site Visit".equals(((Spinner) form.findViewById(R.id.spinnerRegister)).getSelectedItem()));
        form.findViewById(R.id.timeET).performClick(); // no date picked yet
        // The time field's click opens a TimePickerDialog, which getLatestDialog returns.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 16:45 in 24-hour form; the field must then read 04:45 PM, so a time is written even with
        // no date picked.
        time.updateTime(16, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so the dialog's callback runs and writes the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("04:45 PM", ((EditText) form.findViewById(R.id.timeET)).getText().toString());
    }

    /** On the open lead form: Asha's lead for Harbour Heights with a site visit on 15 January 2030 at 11:30 AM, sent; the form's result goes back to the leads. */
    private static void fileAshaWithAVisit(ProspectManagementActivity leads, AddBookingActivity form) throws Exception {
        ((EditText) form.findViewById(R.id.nameET)).setText("Asha Lead");
        ((EditText) form.findViewById(R.id.numberET)).setText("9123456780");
        ((EditText) form.findViewById(R.id.emailET)).setText("buyer@example.com");
        ((EditText) form.findViewById(R.id.et_comment)).setText("Wants a 2 BHK");
        ((AutoCompleteTextView) form.findViewById(R.id.actv_project_rl)).setText("Harbour Heights", false);
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // the spinner tells its listener as a device does
        ((Spinner) form.findViewById(R.id.spinnerRegister)).setSelection(1);
        await(() -> "Site Visit".equals(((Spinner) form.findViewById(R.id.spinnerRegister)).getSelectedItem()));
        form.findViewById(R.id.dateET).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 0 is the first month of the year.
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so the date callback writes its field before the time picker opens.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.timeET).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(11, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11:30 AM", ((EditText) form.findViewById(R.id.timeET)).getText().toString());

        // bookVisitBtn sends the form; the form finishing is the sign the save went through.
        form.findViewById(R.id.bookVisitBtn).performClick();
        await(form::isFinishing);
        // On failure the message carries the latest toast's text to show why the form stayed open.
        assertTrue("the form stayed open: " + ShadowToast.getTextOfLatestToast(), form.isFinishing());
        // The form's result code and data are delivered to the leads screen by hand, matched by
        // the intent that started the form.
        shadowOf(leads).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void aManagersLeadIsListedWithThePartnersAndThePartnerFilterNarrowsThem() throws Exception {
        StubServer server = Backend.fresh();
        Activity home = Backend.signIn("9000000005", "555555");
        // The manager's home offers Leads as a row of tag_RV; clicking it opens the leads screen.
        Backend.clickRow(home.findViewById(R.id.tag_RV), "Leads");
        ProspectManagementActivity leads = (ProspectManagementActivity) Backend.next(home);
        RecyclerView list = leads.findViewById(R.id.prospectRV);
        await(() -> list.getAdapter().getItemCount() == 2); // Rita's; Paul has none

        leads.findViewById(R.id.addProspectBtn).performClick();
        AddBookingActivity form = (AddBookingActivity) Backend.next(leads);
        AutoCompleteTextView partner = form.findViewById(R.id.actv_search_CP_RL);
        AutoCompleteTextView projects = form.findViewById(R.id.actv_project_rl);
        // The manager's form also has a partner field; both suggestion adapters must exist, with
        // two projects, before any text is set.
        await(() -> partner.getAdapter() != null && projects.getAdapter() != null && projects.getAdapter().getCount() == 2);
        // setText with false fills the field without starting a filter or showing suggestions.
        partner.setText("Paul Pending", false);
        projects.setText("Harbour Heights", false);
        ((EditText) form.findViewById(R.id.nameET)).setText("Lena Lead");
        ((EditText) form.findViewById(R.id.numberET)).setText("9123456781");
        ((EditText) form.findViewById(R.id.et_comment)).setText("Met at the expo");
        form.findViewById(R.id.bookVisitBtn).performClick();
        await(form::isFinishing);
        // The result is passed back so the list reloads with the new lead.
        shadowOf(leads).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        await(() -> list.getAdapter().getItemCount() == 3);
        // Index 0 of each bound column, so the new lead must be the first row.
        assertEquals(List.of("Lena Lead", "Harbour Heights"), List.of(boundTexts(list, R.id.tv_lead_name_sitevisit).get(0),
                boundTexts(list, R.id.tv_lead_project).get(0)));
        // The last stored lead is the one just filed; its userId shows which account owns it.
        JsonObject lena = server.records("leads").get(server.records("leads").size() - 1).getAsJsonObject();
        assertEquals(List.of("Lena Lead", "102"), List.of(lena.get("name").getAsString(), lena.get("userId").getAsString())); // Paul's

        // The filter sheet's partner tab lists Sam's partners; Rita's leads alone remain.
        leads.findViewById(R.id.filterLY).performClick();
        DialogFragment sheet = Backend.sheet(leads.getSupportFragmentManager(), "BtmPMFilterFragment");
        // cpCL is the sheet's partner tab, so filterRef then lists partners.
        sheet.requireView().findViewById(R.id.cpCL).performClick();
        RecyclerView options = sheet.requireView().findViewById(R.id.filterRef);
        await(() -> rowTexts(options).containsAll(List.of("Rita Registered", "Paul Pending")));
        Backend.clickRow(options, "Rita Registered");
        sheet.requireView().findViewById(R.id.applyBtn).performClick();
        await(() -> list.getAdapter().getItemCount() == 2);
        // containsAll ignores order; only the two texts are required.
        assertTrue(rowTexts(list).toString(), rowTexts(list).containsAll(List.of("Kiran Buyer", "Arun Prospect")));

        // Its Project tab lists Sam's projects; Lakeside Residences leaves Rita's Kiran alone.
        leads.findViewById(R.id.filterLY).performClick();
        // A new sheet shown under the same tag.
        DialogFragment again = Backend.sheet(leads.getSupportFragmentManager(), "BtmPMFilterFragment");
        again.requireView().findViewById(R.id.projectCL).performClick();
        RecyclerView projects2 = again.requireView().findViewById(R.id.filterRef);
        await(() -> rowTexts(projects2).containsAll(List.of("Lakeside Residences", "Harbour Heights")));
        Backend.clickRow(projects2, "Lakeside Residences");
        again.requireView().findViewById(R.id.applyBtn).performClick();
        // One lead is left once the project is picked.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Kiran Buyer"), boundTexts(list, R.id.tv_name_sitevisit));
    }

    @Test
    public void aPartnersVisitCancelAsksThenCancelsIt() throws Exception {
        cancelKiransVisit("9000000001", "111111");
    }

    @Test
    public void aManagersVisitCancelAsksThenCancelsHisPartnersVisit() throws Exception {
        cancelKiransVisit("9000000005", "555555"); // Kiran is a lead of Rita, Sam's partner: the sm/ route
    }

    @Test
    public void aManagersVisitCancelCancelsAVisitOnALeadHeFiledHimself() throws Exception {
        StubServer server = Backend.fresh();
        ProspectManagementActivity leads = leadsFromHome("9000000005", "555555");
        RecyclerView list = leads.findViewById(R.id.prospectRV);
        await(() -> list.getAdapter().getItemCount() == 2); // Rita's
        leads.findViewById(R.id.addProspectBtn).performClick();
        AddBookingActivity form = (AddBookingActivity) Backend.next(leads);
        AutoCompleteTextView projects = form.findViewById(R.id.actv_project_rl);
        // This manager's form offers two projects.
        await(() -> projects.getAdapter() != null && projects.getAdapter().getCount() == 2);
        fileAshaWithAVisit(leads, form); // no partner picked: the lead is Sam's own
        await(() -> list.getAdapter().getItemCount() == 3);

        cancelVisitOn(leads, list, "Asha Lead");
        // The newest record is the lead just filed; activities[0] holds its visit.
        JsonObject asha = server.records("leads").get(server.records("leads").size() - 1).getAsJsonObject();
        assertEquals(List.of("Asha Lead", "105", "CANCELLED"), List.of(asha.get("name").getAsString(), asha.get("userId").getAsString(),
                asha.getAsJsonArray("activities").get(0).getAsJsonObject().get("status").getAsString()));
    }

    @Test
    public void theVisitCancelSheetStillCancelsAfterThePhoneTurns() throws Exception {
        StubServer server = Backend.fresh();
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.sideMenuIC).performClick();
        Activity menu = Backend.next(home);
        Backend.clickRow(menu.findViewById(R.id.sideMenuRV), "Leads");
        // Waits for the intent and builds the screen with a controller so it can be recreated.
        await(() -> shadowOf(menu).peekNextStartedActivity() != null);
        ActivityController<ProspectManagementActivity> leads = Robolectric.buildActivity(ProspectManagementActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        RecyclerView list = leads.get().findViewById(R.id.prospectRV);
        await(() -> list.getAdapter().getItemCount() == 2);
        Backend.rowShowing(list, "Kiran Buyer").findViewById(R.id.tv_cancel_sitevisit).performClick();
        // The sheet is checked by tag before recreation so it is known to be showing.
        Backend.sheet(leads.get().getSupportFragmentManager(), "BtmCancelScheduleFragment");

        // recreate rebuilds the activity from saved state; the restored sheet must still act on
        // the new instance.
        leads.recreate();
        // The old list belongs to the destroyed instance, so the new one is found and waited on.
        RecyclerView turned = leads.get().findViewById(R.id.prospectRV);
        await(() -> turned.getAdapter().getItemCount() == 2);
        Backend.sheet(leads.get().getSupportFragmentManager(), "BtmCancelScheduleFragment").requireView().findViewById(R.id.confirmYesBtn).performClick();
        // The row's Cancel action hides once the visit is cancelled.
        await(() -> Backend.rowShowing(turned, "Kiran Buyer").findViewById(R.id.tv_cancel_sitevisit).getVisibility() == View.GONE);
        // Record 0 is the seeded lead behind that row; activities[0] is its visit.
        assertEquals("CANCELLED", server.records("leads").get(0).getAsJsonObject().getAsJsonArray("activities").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aPartnersVisitEditSavesItsComment() throws Exception {
        editKiransVisit("9000000001", "111111");
    }

    @Test
    public void aManagersVisitEditSavesHisPartnersVisit() throws Exception {
        editKiransVisit("9000000005", "555555"); // the sm/ route
    }

    @Test
    public void aVisitMovedToTheAfternoonKeepsItsTimeWhenOnlyItsCommentIsEdited() throws Exception {
        StubServer server = Backend.fresh();
        ProspectManagementActivity leads = leadsFromHome("9000000001", "111111");
        RecyclerView list = leads.findViewById(R.id.prospectRV);
        await(() -> list.getAdapter().getItemCount() == 2);
        Backend.rowShowing(list, "Kiran Buyer").findViewById(R.id.tv_edit_sitevisit).performClick();
        AddBookingActivity form = (AddBookingActivity) Backend.next(leads);
        // Tapping the time field opens the picker; 15:00, an afternoon hour, is picked.
        form.findViewById(R.id.timeET).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.bookVisitBtn).performClick();
        await(form::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(leads); // the list, paused under the form,
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(leads); // resumes as it closes and reloads
        // 15:00 shows as 03:00 PM at the end of the visit's date text.
        await(() -> texts(Backend.rowShowing(list, "Kiran Buyer"), R.id.tv_sitevisit_date).get(0).endsWith("03:00 PM"));

        Backend.rowShowing(list, "Kiran Buyer").findViewById(R.id.tv_edit_sitevisit).performClick();
        AddBookingActivity again = (AddBookingActivity) Backend.next(leads);
        ((EditText) again.findViewById(R.id.et_comment)).setText("Wants a second look");
        again.findViewById(R.id.bookVisitBtn).performClick();
        await(again::isFinishing);
        JsonObject visit = server.records("leads").get(0).getAsJsonObject().getAsJsonArray("activities").get(0).getAsJsonObject();
        // The saved timestamp must keep hour 15 in UTC, so the afternoon time read back from the
        // form survives an edit that leaves the time untouched.
        assertEquals(List.of("Wants a second look", "2025-01-15T15:00:00.000Z"), List.of(visit.get("comment").getAsString(), visit.get("timestamp").getAsString()));
    }

    /** From the side menu's leads, Kiran's visit opens in the lead form; a new comment and Update save it and close the form. */
    private static void editKiransVisit(String mobile, String otp) throws Exception {
        StubServer server = Backend.fresh();
        ProspectManagementActivity leads = leadsFromHome(mobile, otp);
        RecyclerView list = leads.findViewById(R.id.prospectRV);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The row's edit view opens the visit in the lead form.
        Backend.rowShowing(list, "Kiran Buyer").findViewById(R.id.tv_edit_sitevisit).performClick();
        AddBookingActivity form = (AddBookingActivity) Backend.next(leads);
        ((EditText) form.findViewById(R.id.et_comment)).setText("Wants a second look");
        // Update sends the change; the form closes only when the save went through.
        form.findViewById(R.id.bookVisitBtn).performClick();
        await(form::isFinishing);
        assertTrue("the form stayed open: " + ShadowToast.getTextOfLatestToast(), form.isFinishing());
        // Record 0 is the seeded lead behind that row, and activities[0] is its visit; its comment
        // and its status are both checked.
        JsonObject visit = server.records("leads").get(0).getAsJsonObject().getAsJsonArray("activities").get(0).getAsJsonObject();
        assertEquals(List.of("Wants a second look", "COMPLETED"), List.of(visit.get("comment").getAsString(), visit.get("status").getAsString()));
    }

    /** From the side menu's leads, Kiran's visit is cancelled from its row, and so in the stand-in. */
    private static void cancelKiransVisit(String mobile, String otp) throws Exception {
        StubServer server = Backend.fresh();
        ProspectManagementActivity leads = leadsFromHome(mobile, otp);
        RecyclerView list = leads.findViewById(R.id.prospectRV);
        await(() -> list.getAdapter().getItemCount() == 2); // Rita's Kiran Buyer (with a visit) and Arun Prospect

        cancelVisitOn(leads, list, "Kiran Buyer");
        // Record 0 is the seeded lead behind the cancelled row.
        JsonObject kiran = server.records("leads").get(0).getAsJsonObject();
        // The visit is cancelled; Kiran, past a booked visit (SITE_VISIT_DONE), keeps his status.
        assertEquals(List.of("CANCELLED", "SITE_VISIT_DONE"), List.of(kiran.getAsJsonArray("activities").get(0).getAsJsonObject()
                .get("status").getAsString(), kiran.get("status").getAsString()));
    }

    /** The lead's visit row's Cancel asks on the cancel sheet; Yes cancels the visit and the row offers Cancel no more. */
    private static void cancelVisitOn(ProspectManagementActivity leads, RecyclerView list, String name) throws Exception {
        // Cancel on the named row opens the cancel sheet, found by its tag.
        Backend.rowShowing(list, name).findViewById(R.id.tv_cancel_sitevisit).performClick();
        DialogFragment sheet = Backend.sheet(leads.getSupportFragmentManager(), "BtmCancelScheduleFragment");
        // Yes confirms; the row then shows the visit as cancelled.
        sheet.requireView().findViewById(R.id.confirmYesBtn).performClick();
        // The hidden Cancel action shows the list has its new state before the status text is
        // read.
        await(() -> Backend.rowShowing(list, name).findViewById(R.id.tv_cancel_sitevisit).getVisibility() == View.GONE);
        assertEquals(List.of("CANCELLED"), texts(Backend.rowShowing(list, name), R.id.tv_sitevisit_status));
    }
}
