/*
 * Drives sign-up of new user 9000000004 through Robolectric on a 2000dp-tall screen against a stub
 * server that setUp creates anew for each test. filledForm is the shared path. It signs in, skips
 * the tutorial, fills the form and moves focus off the RERA field to run its check. It then
 * verifies the e-mail with the code read from the server and stores any RERA refusal dialog in
 * reraRefusal. The tests then either register and continue on ActiveProjectActivity to pick a
 * project and a sales manager, or exercise the form's drop-downs and terms link. They assert what
 * the server stored under the user's cpMaster. offered, pick and choose read and tap
 * AutoCompleteTextView rows.
 */
package com.beltenor.brigade.ui.sign_up;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity;
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import unnamed.MessageDialog;

/** Sign-up of a new user from the launcher: tutorial, the form with its e-mail code, then projects and a sales manager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SignUpJobTest {
    private StubServer server;
    /** The dialog the RERA check showed, when it refused the number. */
    private Dialog reraRefusal;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    /**
     * Sets text directly, so no key events or drop-down item clicks happen.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The new user signs in, skips the tutorial and fills the form; the e-mail is verified with its code. */
    private SignUpActivity filledForm(String rera) throws Exception {
        Activity tutorial = Backend.signIn("9000000004", "444444");
        // A user with no partner record is expected to land on the registration tutorial right
        // after sign-in.
        assertEquals(RegistrationTutorialsActivity.class, tutorial.getClass());
        tutorial.findViewById(R.id.tv_skip_reg_tutorial).performClick();
        SignUpActivity form = (SignUpActivity) Backend.next(tutorial);
        Spinner cpType = form.findViewById(R.id.spn_cp_type);
        // More than one entry is awaited because index 1 is selected next, with animation off.
        await(() -> cpType.getAdapter() != null && cpType.getAdapter().getCount() > 1);
        cpType.setSelection(1, false);
        // The form's tv_cp_type mirroring the spinner shows the selection listener has run.
        await(() -> cpType.getSelectedItem().equals(((TextView) form.findViewById(R.id.tv_cp_type)).getText().toString()));
        type(form, R.id.nameET, "Nina New");
        type(form, R.id.et_company_name, "Nina Homes");
        type(form, R.id.et_address, "4 River Road");
        type(form, R.id.et_state, "Maharashtra");
        type(form, R.id.et_city, "Pune");
        type(form, R.id.et_pin_Code, "411045");
        EditText reraField = form.findViewById(R.id.et_rera_number);
        // The RERA field gets focus and text, then gives focus to the name field. The wait below
        // expects a verified RERA or a MessageDialog after that.
        reraField.requestFocus();
        reraField.setText(rera);
        form.findViewById(R.id.nameET).requestFocus();
        await(() -> form.isReraVerified() || ShadowDialog.getLatestDialog() instanceof MessageDialog);
        reraRefusal = form.isReraVerified() ? null : ShadowDialog.getLatestDialog();
        type(form, R.id.et_email, "nina@example.com");
        form.findViewById(R.id.tv_verify_email).performClick();
        await(() -> form.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        DialogFragment codeDialog = (DialogFragment) form.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        // The code is read from the server's pending OTP for this mobile, one character per box. A
        // code shorter than four characters would make substring throw.
        String code = server.pendingOtp("9000000004");
        int[] boxes = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) codeDialog.requireView().findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        codeDialog.requireView().findViewById(R.id.btn_verify_otp).performClick();
        await(() -> form.isEmailVerified());
        return form;
    }

    @Test
    public void aNewUserRegistersThenChoosesAProjectsSalesManager() throws Exception {
        // "RERA-NEW-4" passes the check, while "RERA-001" is refused in the last test.
        SignUpActivity form = filledForm("RERA-NEW-4");
        form.findViewById(R.id.regisetrBtn).performClick();
        FragmentActivity projects = (FragmentActivity) Backend.next(form);
        assertEquals(ActiveProjectActivity.class, projects.getClass());
        JsonObject user = server.user("9000000004");
        assertEquals("CHANNEL_PARTNER", user.get("userType").getAsString());
        assertEquals("Nina Homes", user.getAsJsonObject("cpMaster").get("companyName").getAsString());

        // The project row (after the account owners' row), then Next, then the manager in the sheet.
        RecyclerView list = projects.findViewById(R.id.projectsListHRV);
        // More than one row is awaited because row 0 is the account owners' row and row 1 is the
        // project.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // The screen asks for the account owners' managers as the projects arrive; that answer comes
        // before the project's own is asked for (else it may land last and fill the sheet).
        server.awaitQuiet(300);
        // Idling the main looper runs the callbacks for the answers that awaitQuiet let arrive, so
        // they land before the project row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.rowTexts(list);
        list.getChildAt(1).performClick();
        projects.findViewById(R.id.nextBtn).performClick();
        await(() -> projects.getSupportFragmentManager().findFragmentByTag("SalesManagerSelectionBottomSheet") != null);
        ViewGroup sheet = (ViewGroup) projects.getSupportFragmentManager()
                .findFragmentByTag("SalesManagerSelectionBottomSheet").requireView();
        // The sheet's child 1 is the confirm button. Tapping it before any manager is picked must
        // only raise a toast.
        sheet.getChildAt(1).performClick();
        assertEquals("Please select Sales Manager", ShadowToast.getTextOfLatestToast());
        ListView managers = (ListView) sheet.getChildAt(0);
        await(() -> managers.getAdapter().getCount() > 0);
        // Row 0's view is built from the adapter and clicked as position 0, id 0, which selects
        // the first manager offered.
        managers.performItemClick(managers.getAdapter().getView(0, null, managers), 0, 0);
        sheet.getChildAt(1).performClick();
        // Both the screen finishing and the server holding salesManagerId are awaited, so the
        // assignment is stored before the screen closes.
        await(() -> projects.isFinishing() && server.user("9000000004").getAsJsonObject("cpMaster").has("salesManagerId"));

        JsonObject cp = server.user("9000000004").getAsJsonObject("cpMaster");
        // 105 is the id of the first manager the sheet offered for this project.
        assertEquals(105, cp.get("salesManagerId").getAsInt());
        // The form sent no project (0); the project is the one picked here.
        assertEquals("[1]", cp.getAsJsonArray("projectIds").toString());
    }

    @Test
    public void theSalesManagerSheetStillAssignsAfterThePhoneTurns() throws Exception {
        // An account owner who serves the project too: the screen, made again, loads the account owners' managers.
        server.addUser("{\"name\": \"Omar Owner\", \"mobileNumber\": \"9000000031\", \"otp\": \"313131\", \"userType\": \"EMPLOYEE\","
                + " \"activeRole\": \"USER_ACCOUNT_OWNER\", \"eligibleRoles\": [\"USER_ACCOUNT_OWNER\"], \"projectIds\": [1]}");
        SignUpActivity form = filledForm("RERA-NEW-4");
        form.findViewById(R.id.regisetrBtn).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can hand that same intent
        // to buildActivity. The controller is kept so the screen can be recreated later.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        ActivityController<ActiveProjectActivity> projects = Robolectric.buildActivity(ActiveProjectActivity.class,
                shadowOf(form).getNextStartedActivity()).setup();
        RecyclerView list = projects.get().findViewById(R.id.projectsListHRV);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        Backend.rowTexts(list);
        list.getChildAt(1).performClick();
        projects.get().findViewById(R.id.nextBtn).performClick();
        ViewGroup opened = (ViewGroup) Backend.sheet(projects.get().getSupportFragmentManager(), "SalesManagerSelectionBottomSheet").requireView();
        await(() -> ((ListView) opened.getChildAt(0)).getAdapter().getCount() > 0);

        // recreate destroys and rebuilds the activity as a configuration change does. The sheet is
        // therefore looked up again from the new fragment manager, because the earlier views
        // belong to the old instance.
        projects.recreate();
        ViewGroup sheet = (ViewGroup) Backend.sheet(projects.get().getSupportFragmentManager(), "SalesManagerSelectionBottomSheet").requireView();
        ListView managers = (ListView) sheet.getChildAt(0);
        await(() -> managers.getAdapter().getCount() > 0);
        managers.performItemClick(managers.getAdapter().getView(0, null, managers), 0, 0);
        sheet.getChildAt(1).performClick();
        await(() -> server.user("9000000004").getAsJsonObject("cpMaster").has("salesManagerId"));
        // After the rebuild the sheet must still assign for project 1, the row picked before the
        // recreate.
        assertEquals("[1]", server.user("9000000004").getAsJsonObject("cpMaster").getAsJsonArray("projectIds").toString());
    }

    @Test
    public void aProjectPickedOnTheFormFromItsTypedMatchesIsRegistered() throws Exception {
        SignUpActivity form = filledForm("RERA-NEW-4");
        AutoCompleteTextView project = form.findViewById(R.id.et_project);
        // The full list is awaited first, so typing "Harb" then has to narrow it to exactly one
        // match.
        await(() -> offered(project).contains("Harbour Heights"));
        project.setText("Harb");
        await(() -> offered(project).equals(List.of("Harbour Heights")));
        choose(project, "Harbour Heights");
        form.findViewById(R.id.regisetrBtn).performClick();
        await(() -> server.user("9000000004").has("cpMaster"));
        // [2] differs from the [1] of the projects screen, so the project registered is the one
        // picked on the form.
        assertEquals("[2]", server.user("9000000004").getAsJsonObject("cpMaster").getAsJsonArray("projectIds").toString());
    }

    @Test
    public void aStateNotInTheListOffersNoCities() throws Exception {
        Activity tutorial = Backend.signIn("9000000004", "444444");
        tutorial.findViewById(R.id.tv_skip_reg_tutorial).performClick();
        SignUpActivity form = (SignUpActivity) Backend.next(tutorial);
        // A state name that is not in the list, typed without any drop-down pick.
        type(form, R.id.et_state, "Maharastra");
        AutoCompleteTextView city = form.findViewById(R.id.et_city);
        city.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // An empty result covers both a missing adapter and one with no rows.
        assertEquals(List.of(), offered(city));
    }

    @Test
    public void theTermsLinkUnderTheFormOpensTheTerms() throws Exception {
        Activity tutorial = Backend.signIn("9000000004", "444444");
        tutorial.findViewById(R.id.tv_skip_reg_tutorial).performClick();
        SignUpActivity form = (SignUpActivity) Backend.next(tutorial);
        TextView terms = form.findViewById(R.id.cbText);
        assertEquals("I agree to the Terms & Conditions and Privacy Policy", terms.getText().toString());
        Spanned text = (Spanned) terms.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Only the span covering exactly "Terms & Conditions" is clicked, so other links in
            // the same text, such as the Privacy Policy, do not start a screen.
            if ("Terms & Conditions".contentEquals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)))) {
                link.onClick(terms);
            }
        }
        Intent page = shadowOf(form).getNextStartedActivity();
        // The terms page is opened in an app screen through the WEB_VIEW_URL extra, with the stub
        // server's URL.
        assertEquals("http://127.0.0.1/terms", page.getStringExtra("WEB_VIEW_URL"));
    }

    /** The rows a drop-down field offers. */
    private static List<String> offered(AutoCompleteTextView field) {
        List<String> out = new ArrayList<>();
        ListAdapter rows = field.getAdapter();
        // A field with no adapter yields an empty list instead of failing.
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            out.add(String.valueOf(rows.getItem(i)));
        }
        return out;
    }

    /** Taps the drop-down row showing that text. */
    private static void pick(AutoCompleteTextView field, String text) {
        // The item listener is called directly with a null parent and the field as the view. Text
        // that is not offered gives position -1.
        field.getOnItemClickListener().onItemClick(null, field, offered(field).indexOf(text), 0);
    }

    /** Opens the field's drop-down and taps the row showing that text. */
    private static void choose(AutoCompleteTextView field, String text) {
        field.showDropDown();
        // The list that showDropDown just opened is taken from the application's latest
        // ListPopupWindow.
        ListView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        int at = offered(field).indexOf(text);
        // Clicking a built row view, instead of calling the listener, runs the popup's own item
        // handling, which also fills the field.
        rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);
    }

    @Test
    public void aPickedSubRegionAndMicroMarketAreRegistered() throws Exception {
        // The config switch enables the micro-market field. The added project gives East Pune the
        // Kharadi micro-market, next to West Pune and Baner.
        server.setConfigValue("ismicroMarketeEnable", "true");
        server.addProject("{\"projectName\": \"Riverside\", \"city\": \"Pune\", \"subregion\": \"East Pune\", \"microMarket\": \"Kharadi\"}");
        SignUpActivity form = filledForm("RERA-NEW-4");
        AutoCompleteTextView subRegion = form.findViewById(R.id.actv_sub_region);
        AutoCompleteTextView microMarket = form.findViewById(R.id.actv_micro_market);
        // State and city are picked through their drop-downs so their item handling runs;
        // filledForm had only set their text.
        choose(form.findViewById(R.id.et_state), "Maharashtra");
        choose(form.findViewById(R.id.et_city), "Pune");
        await(() -> offered(subRegion).equals(List.of("East Pune", "West Pune")));
        choose(subRegion, "West Pune");
        await(() -> offered(microMarket).equals(List.of("Baner")));
        choose(microMarket, "Baner");
        // A second sub-region offers only its own micro-markets, and the first one's pick is cleared.
        choose(subRegion, "East Pune");
        await(() -> offered(microMarket).equals(List.of("Kharadi")));
        // The field is empty, so choosing a new sub-region cleared the earlier micro-market pick.
        assertEquals("", microMarket.getText().toString());
        choose(microMarket, "Kharadi");
        form.findViewById(R.id.regisetrBtn).performClick();
        await(() -> server.user("9000000004").has("cpMaster"));
        JsonObject cp = server.user("9000000004").getAsJsonObject("cpMaster");
        assertEquals("East Pune", cp.get("subregion").getAsString());
        assertEquals("Kharadi", cp.get("microMarket").getAsString());
    }

    @Test
    public void theProjectsFilterOffersACitysSubRegionsAndTheirMicroMarkets() throws Exception {
        SignUpActivity form = filledForm("RERA-NEW-4");
        form.findViewById(R.id.regisetrBtn).performClick();
        FragmentActivity projects = (FragmentActivity) Backend.next(form);
        // The filter is opened only after the cities request is logged, the server is quiet and
        // the looper has idled, so the sheet starts with the city list loaded.
        await(() -> server.requestLog().contains("GET winnre/user/project/cities"));
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        projects.findViewById(R.id.iv_filter).performClick();
        View sheet = Backend.sheet(projects.getSupportFragmentManager(), "AllCustomerFilterBottomSheet").requireView();
        AutoCompleteTextView city = sheet.findViewById(R.id.cityACTV);
        AutoCompleteTextView subregion = sheet.findViewById(R.id.subregionACTV);
        AutoCompleteTextView microMarket = sheet.findViewById(R.id.microMarketACTV);
        // pick calls the listener without opening a popup, which suits fields inside a bottom
        // sheet.
        pick(city, "Pune");
        await(() -> offered(subregion).contains("West Pune"));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.subregionLY).getVisibility());
        // Only West Pune is offered here, unlike the two sub-regions on the form, so the filter's
        // list comes from the projects this user can see.
        assertEquals(List.of("West Pune"), offered(subregion));
        pick(subregion, "West Pune");
        await(() -> offered(microMarket).contains("Baner"));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.microMarketLY).getVisibility());
        assertEquals(List.of("Baner"), offered(microMarket));

        // "Metro", which the screen adds to the cities, has no projects: no sub-regions to offer.
        pick(city, "Metro");
        await(() -> sheet.findViewById(R.id.subregionLY).getVisibility() == View.GONE);
        assertEquals(View.GONE, sheet.findViewById(R.id.microMarketLY).getVisibility());
    }

    @Test
    public void aReraHeldByAnotherPartnerIsRefusedAndNothingIsRegistered() throws Exception {
        SignUpActivity form = filledForm("RERA-001");
        // The refusal dialog came from filledForm's RERA check, before the e-mail was verified.
        assertEquals("This RERA number is already registered", ((TextView) reraRefusal.findViewById(R.id.descTV)).getText().toString());
        form.findViewById(R.id.regisetrBtn).performClick();

        // Registration is blocked on the device: a toast appears and no next screen starts.
        assertEquals("Please verify the RERA", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // No registration request reached the server, and the user still has no partner record.
        assertFalse(server.requestLog().stream().anyMatch(r -> r.contains("channelPartner/registration")));
        assertFalse(server.user("9000000004").has("cpMaster"));
    }
}
