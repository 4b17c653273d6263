package com.beltenor.brigade.ui.my_cp;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.rowShowing;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.mycp.MyCpDetailAct;
import com.beltenor.brigade.ui.mycp.MyCpListingAct;
import com.beltenor.winnre.larsentoubro.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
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

/** A sales manager's partners from the home chip; one opened, and a document uploaded on its behalf. */
@RunWith(RobolectricTestRunner.class)
public class CpListJobTest {
    private StubServer server;

    @Before
    public void freshBackend() throws Exception {
        server = Backend.fresh();
    }

    private JsonObject document(String login, String type) {
        for (JsonElement e : server.user(login).getAsJsonObject("cpMaster").getAsJsonArray("documents")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Signs in as the sales manager and opens his partners from home's My CP List chip. */
    private static CpListActivity partnersFromHome() throws Exception {
        Activity home = Backend.signIn("9000000005", "555555");
        rowShowing(home.findViewById(R.id.tag_RV), "My CP List").performClick();
        return (CpListActivity) Backend.next(home);
    }

    /** Signs in as the sales manager and opens the older employee partner list (an orphan: by its own Intent). */
    private static MyCpListingAct employeeList() throws Exception {
        Backend.signIn("9000000005", "555555");
        return Robolectric.buildActivity(MyCpListingAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCpListingAct.class)).setup().get();
    }

    @Test
    public void aManagerOpensAPartnerAndUploadsADocumentForThem() throws Exception {
        CpListActivity partners = partnersFromHome();
        RecyclerView list = partners.findViewById(R.id.rv_my_cp);
        await(() -> list.getAdapter().getItemCount() == 2);
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("Rita Registered", "Rita Realty", "REGISTERED",
                "Paul Pending", "Paul Properties", "PENDING APPROVAL")));
        assertFalse(rows.toString(), rows.contains("Ada Awaiting"));
        await(() -> rowTexts(partners.findViewById(R.id.summaryRV)).contains("2"));
        assertTrue(rowTexts(partners.findViewById(R.id.summaryRV)).containsAll(List.of("Total", "2", "REGISTERED", "1")));

        rowShowing(list, "Paul Pending").performClick();
        CpDetailsActivity details = (CpDetailsActivity) Backend.next(partners);
        await(() -> details.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        Fragment documents = details.getSupportFragmentManager().findFragmentById(R.id.frame);
        RecyclerView docs = documents.requireView().findViewById(R.id.rv_cp_documents);
        await(() -> rowTexts(docs).contains("PAN*"));
        rowShowing(docs, "PAN*").findViewById(R.id.docSelectLy).performClick();
        await(() -> documents.getChildFragmentManager().findFragmentByTag("FileChooserDialog") != null);
        DialogFragment chooser = (DialogFragment) documents.getChildFragmentManager().findFragmentByTag("FileChooserDialog");
        chooser.requireView().findViewById(R.id.cl_chooser_document).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        File pdf = new File(details.getCacheDir(), "pan.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 pan".getBytes());
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        await(() -> "Document Uploaded Successfully".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("PENDING_APPROVAL", document("9000000002", "PAN").get("status").getAsString());
        assertTrue(document("9000000002", "PAN").get("link").getAsString().contains("files/documents/"));
        await(() -> rowTexts(docs).contains("PENDING_APPROVAL"));
        assertTrue(rowTexts(docs).toString(), rowTexts(docs).contains("PENDING_APPROVAL"));
    }

    /** Opens the list's filter sheet, picks the company type and turns to the Category tab once its categories have come. */
    private static View filterSheet(CpListActivity partners, String companyType) throws InterruptedException {
        partners.findViewById(R.id.filterLY).performClick();
        View sheet = Backend.sheet(partners.getSupportFragmentManager(), "FilterDialog").requireView();
        RecyclerView choices = sheet.findViewById(R.id.filterRef);
        sheet.findViewById(R.id.companyTypeCL).performClick();
        await(() -> rowTexts(choices).contains(companyType));
        rowShowing(choices, companyType).performClick();
        // The Category tab takes the categories as it is tapped: tapped again until they have come.
        await(() -> {
            sheet.findViewById(R.id.categoryCL).performClick();
            return rowTexts(choices).containsAll(List.of("PLATINUM", "GOLD", "SILVER"));
        });
        return sheet;
    }

    @Test
    public void theFilterSheetNarrowsThePartnersByCompanyTypeAndCategory() throws Exception {
        CpListActivity partners = partnersFromHome();
        RecyclerView list = partners.findViewById(R.id.rv_my_cp);
        await(() -> list.getAdapter().getItemCount() == 2);
        View sheet = filterSheet(partners, "COMPANY");
        RecyclerView choices = sheet.findViewById(R.id.filterRef);
        assertTrue(rowTexts(choices).containsAll(List.of("PLATINUM", "GOLD", "SILVER")));
        rowShowing(choices, "GOLD").performClick();
        sheet.findViewById(R.id.applyBtn).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);

        assertTrue(rowTexts(list).contains("Rita Registered"));
        assertTrue(server.requestLog().toString(), server.requestLog().stream().anyMatch(r -> r.contains("cpCategory=GOLD&companyType=COMPANY")));
    }

    /** The manager's two partners and 46 of the test's own: three pages scroll by once each, in order; again after the filter keeps the partnerships. */
    @Test
    public void aManagersPartnersOfThreePagesShowOnceEachBeforeAndAfterAFilter() throws Exception {
        List<String> all = new ArrayList<>(List.of("Paul Pending", "Rita Registered"));
        List<String> firms = new ArrayList<>();
        for (int i = 1; i <= 46; i++) { // newest first: 48 rows, three pages of 20; the partnerships two pages
            String type = i % 2 == 0 ? "PARTNERSHIP" : "INDIVIDUAL";
            server.addUser(String.format("{\"name\": \"Partner %02d\", \"mobileNumber\": \"93000000%02d\", \"mobileCountryCode\": 91, \"userType\": \"CHANNEL_PARTNER\","
                    + " \"activeRole\": \"LEAD_CP\", \"eligibleRoles\": [\"LEAD_CP\"], \"cpMaster\": {\"salesManagerId\": 105, \"status\": \"REGISTERED\","
                    + " \"companyName\": \"Firm %02d\", \"type\": \"%s\", \"category\": \"SILVER\", \"documents\": [], \"reraMasters\": []}}", i, i, i, type));
            all.add(0, String.format("Partner %02d", i));
            if (type.equals("PARTNERSHIP")) firms.add(0, String.format("Partner %02d", i));
        }
        CpListActivity partners = partnersFromHome();
        RecyclerView list = partners.findViewById(R.id.rv_my_cp);
        await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(all, Backend.scrollThrough(list, R.id.cpNameTv, all.size()));

        View sheet = filterSheet(partners, "PARTNERSHIP"); // the sheet keeps its last choices: a category is picked too
        rowShowing(sheet.findViewById(R.id.filterRef), "SILVER").performClick();
        sheet.findViewById(R.id.applyBtn).performClick();
        await(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(0); // back to the top, as the user goes to read the narrowed list
        await(() -> Backend.texts(list, R.id.cpNameTv).contains(firms.get(0)));
        assertEquals(firms, Backend.scrollThrough(list, R.id.cpNameTv, firms.size()));
    }

    /** The older employee partner list (an orphan: opened by its own Intent): a partner's details show its RERA. */
    @Test
    public void theEmployeeListOpensAPartnersDetails() throws Exception {
        MyCpListingAct partners = employeeList();
        RecyclerView list = partners.findViewById(R.id.myCpRV);
        await(() -> rowTexts(list).contains("Rita Registered"));
        assertTrue(rowTexts(list).contains("Paul Pending"));
        assertFalse(rowTexts(list).contains("Ada Awaiting"));
        // Each row shows the partner's last sign-in and latest site visit done (Paul has none).
        assertTrue(rowTexts(list).toString(), rowTexts(list).containsAll(List.of("Last Login: 10/03/2025",
                "Last Site Vist: 15/01/2025", "Last Login: ", "Last Site Vist: No Visit Done")));
        rowShowing(list, "Rita Registered").findViewById(R.id.moreTv).performClick();
        MyCpDetailAct detail = (MyCpDetailAct) Backend.next(partners);
        RecyclerView rera = detail.getFragments().get(0).requireView().findViewById(R.id.reraRv);
        await(() -> rowTexts(rera).contains("RERA-001"));

        assertTrue(rowTexts(rera).containsAll(List.of("Maharashtra", "RERA-001")));

        // The Training and Projects tabs show Rita's app usage: trainings viewed, leads per project.
        TabLayout tabs = detail.findViewById(R.id.cpTabLayout);
        tabs.getTabAt(3).select();
        RecyclerView training = detail.getFragments().get(3).requireView().findViewById(R.id.trainingRV);
        await(() -> rowTexts(training).contains("Getting started"));
        assertTrue(rowTexts(training).toString(), rowTexts(training).containsAll(List.of("Getting started", "50%", "Projects", "0%")));
        tabs.getTabAt(4).select();
        RecyclerView projects = detail.getFragments().get(4).requireView().findViewById(R.id.projectViewRV);
        await(() -> rowTexts(projects).contains("Lakeside Residences"));
        assertTrue(rowTexts(projects).toString(), rowTexts(projects).containsAll(List.of("Lakeside Residences", "Leads: 2", "Harbour Heights", "Leads: 1")));
    }
    /** The Team Members tab of a partner's details (from the older employee list): Rita's two members, Paul's none. */
    @Test
    public void aPartnersTeamTabListsItsMembersOrSaysThereAreNone() throws Exception {
        MyCpListingAct partners = employeeList();
        await(() -> rowTexts(partners.findViewById(R.id.myCpRV)).contains("Paul Pending"));
        View rita = detailsTab(partners, "Rita Registered", 1);
        RecyclerView members = rita.findViewById(R.id.listTM);
        await(() -> rowTexts(members).containsAll(List.of("Sid Sales", "Fay Finance")));
        assertEquals(2, members.getAdapter().getItemCount());
        assertEquals(View.GONE, rita.findViewById(R.id.errorView).getVisibility());

        View paul = detailsTab(partners, "Paul Pending", 1);
        await(() -> paul.findViewById(R.id.errorView).getVisibility() == View.VISIBLE);
        assertEquals(List.of("No data available"), Backend.texts(paul, R.id.errorView));
        assertEquals(0, ((RecyclerView) paul.findViewById(R.id.listTM)).getAdapter().getItemCount());
    }

    /** The partner's details opened from the employee list's row, on the given tab (1 Team Members, 2 Brokerage). */
    private static View detailsTab(MyCpListingAct partners, String name, int tab) throws InterruptedException {
        rowShowing(partners.findViewById(R.id.myCpRV), name).findViewById(R.id.moreTv).performClick();
        MyCpDetailAct detail = (MyCpDetailAct) Backend.next(partners);
        ((TabLayout) detail.findViewById(R.id.cpTabLayout)).getTabAt(tab).select();
        return detail.getFragments().get(tab).requireView();
    }

    /** Documents → the cancelled cheque of a partner: the screen shows the partner's bank account. */
    @Test
    public void aManagerSeesAPartnersChequeBankDetails() throws Exception {
        CpListActivity partners = partnersFromHome();
        await(() -> rowTexts(partners.findViewById(R.id.rv_my_cp)).contains("Paul Pending"));
        CpDetailsActivity details = (CpDetailsActivity) Backend.openRow(partners, partners.findViewById(R.id.rv_my_cp), "Paul Pending");
        await(() -> details.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        RecyclerView docs = details.getSupportFragmentManager().findFragmentById(R.id.frame).requireView().findViewById(R.id.rv_cp_documents);
        await(() -> rowTexts(docs).contains("CHEQUE"));
        rowShowing(docs, "CHEQUE").findViewById(R.id.viewDoc).performClick();
        Activity cheque = Backend.next(details);
        await(() -> Backend.texts(cheque.getWindow().getDecorView(), R.id.et_cheque_bank_name).contains("Hill Bank"));

        View form = cheque.getWindow().getDecorView();
        assertEquals(List.of("50100200300"), Backend.texts(form, R.id.et_cheque_account_number));
        assertEquals(List.of("HILL0001234"), Backend.texts(form, R.id.et_routing_number));
        assertTrue(server.requestLog().toString(), server.requestLog().stream().anyMatch(r -> r.contains("winnre/sm/bank-account/cp?userId=102")));
        // The document is read as the partner's: no error snackbar shows.
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), Backend.texts(form, com.google.android.material.R.id.snackbar_text));
    }

    /** Documents → Skip on a partner's GST certificate, then OK on the prompt: the certificate is marked not applicable and leaves the list. */
    @Test
    public void aManagerMarksAPartnersGstCertificateNotApplicable() throws Exception {
        CpListActivity partners = partnersFromHome();
        await(() -> rowTexts(partners.findViewById(R.id.rv_my_cp)).contains("Paul Pending"));
        CpDetailsActivity details = (CpDetailsActivity) Backend.openRow(partners, partners.findViewById(R.id.rv_my_cp), "Paul Pending");
        await(() -> details.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        RecyclerView docs = details.getSupportFragmentManager().findFragmentById(R.id.frame).requireView().findViewById(R.id.rv_cp_documents);
        await(() -> rowTexts(docs).contains("GST"));
        rowShowing(docs, "GST").findViewById(R.id.skipDoc).performClick();
        Backend.sheet(details.getSupportFragmentManager(), "GstDeclarationDialog").requireView().findViewById(R.id.btn_dialog_ok).performClick();
        await(() -> !rowTexts(docs).contains("GST"));

        assertEquals("NOT_APPLICABLE", document("9000000002", "GST").get("status").getAsString());
        // The list leaves out a document not applicable; the others are listed again.
        assertFalse(rowTexts(docs).toString(), rowTexts(docs).contains("GST"));
        assertTrue(rowTexts(docs).toString(), rowTexts(docs).containsAll(List.of("PAN*", "GST_DECLARATION")));
    }

    /** The older employee list (opened by its own Intent): a partner's Brokerage tab shows her bookings per project with their totals. */
    @Test
    public void aPartnersBrokerageTabShowsHerBookingsPerProject() throws Exception {
        MyCpListingAct partners = employeeList();
        await(() -> rowTexts(partners.findViewById(R.id.myCpRV)).contains("Rita Registered"));
        RecyclerView rows = detailsTab(partners, "Rita Registered", 2).findViewById(R.id.detailsRv);
        await(() -> rowTexts(rows).contains("Harbour Heights"));

        // Rita's two bookings, one per project; Meera's falls in Festive 2025, whose 2.5% slab adds 47,500 to its 2% base.
        assertEquals(List.of("Lakeside Residences", "Vijay Owner", "7000000", "140000", "Harbour Heights", "Meera Owner", "9500000", "237500"),
                rowTexts(rows));
    }
}
