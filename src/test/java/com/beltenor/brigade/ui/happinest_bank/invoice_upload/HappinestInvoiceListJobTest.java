/*
 * Drives the invoicing screens end to end under Robolectric, against a stub server that each test
 * starts afresh and may seed with users, bookings, purchase orders, invoices or config flags
 * before signing in. Most tests sign in, open invoicing from home and move among its three tabs
 * through the tab helper: invoices at index 0, purchase orders at 1 and eligible leads at 2. The
 * helper waits until the selected tab's list exists and has an adapter. Assertions read row texts,
 * toasts, started intents, the server's request log and its stored records. Many waits first count
 * two first-page requests, so that a late answer cannot change a list after it has been checked.
 */
package com.beltenor.brigade.ui.happinest_bank.invoice_upload;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.rowShowing;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity;
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;
import com.beltenor.brigade.ui.invoice.InvoiceListingActivity;
import com.beltenor.brigade.ui.splash.SplashAct;
import com.beltenor.winnre.larsentoubro.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import in.torvenor.sdk.gateway.TorvenorActivity;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import unnamed.InvoiceListFragment;

/** The account summary and invoicing, reached from home: raising, uploading and e-signing invoices. */
@RunWith(RobolectricTestRunner.class)
public class HappinestInvoiceListJobTest {
    /**
     * Stub backend for the running test. It is replaced in setUp before every test, so records a
     * test adds never reach another test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before any sign-in, so the seeding and config calls each test makes apply to a
        // server with only the default data.
        server = Backend.fresh();
    }

    /** Signs in as the registered partner and taps home's earnings block, which opens invoicing. */
    private HappinestInvoiceListActivity invoicingFromHome() throws Exception {
        // Credentials of the seeded partner (user 101 in the seeds below), whose two bookings and
        // two invoices the summary and list assertions depend on.
        return invoicingFromHome("9000000001", "111111");
    }

    private HappinestInvoiceListActivity invoicingFromHome(String mobile, String otp) throws Exception {
        // signIn returns the home activity. Tapping its earnings block starts invoicing, and
        // Backend.next hands back the activity home started, cast here to the invoicing screen.
        Activity home = Backend.signIn(mobile, otp);
        home.findViewById(R.id.earnCL).performClick();
        return (HappinestInvoiceListActivity) Backend.next(home);
    }

    /** Selects a tab of the invoicing screen and waits for its list. */
    private static RecyclerView tab(HappinestInvoiceListActivity screen, int index, int listId) throws Exception {
        ((TabLayout) screen.findViewById(R.id.invoiceTabLayout)).getTabAt(index).select();
        // A one-element array lets the lambda below store the view it finds, because a lambda can
        // only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // The tab's list and its adapter appear only after the selection has been handled. Polling
        // for both keeps callers from reading a null view or an unbound list.
        await(() -> (list[0] = screen.findViewById(listId)) != null && list[0].getAdapter() != null);
        return list[0];
    }

    /** The invoices tab's Sign on INV-002, which waits for its signature. */
    private SignInvoiceActivity signScreenOfThePendingInvoice() throws Exception {
        HappinestInvoiceListActivity screen = invoicingFromHome();
        RecyclerView invoices = tab(screen, 0, R.id.list);
        // Waits for both seeded invoices, so that the INV-002 row exists before rowShowing looks
        // it up. The row's downloadLY view is the action that opens signing for an invoice still
        // awaiting its signature.
        await(() -> invoiceNumbers(invoices).size() == 2);
        rowShowing(invoices, "#INV-002").findViewById(R.id.downloadLY).performClick();
        return (SignInvoiceActivity) Backend.next(screen);
    }

    /** The invoice numbers the invoices tab shows, top to bottom. */
    private static List<String> invoiceNumbers(RecyclerView invoices) {
        // Keeps only the row texts that begin with #INV and drops names, projects and statuses.
        // Order comparisons therefore see invoice numbers alone, in list order.
        return rowTexts(invoices).stream().filter(t -> t.startsWith("#INV")).collect(java.util.stream.Collectors.toList());
    }

    private static String text(Activity screen, int id) {
        // Callers wait for the view to exist first, since findViewById returns null until the
        // layout holds that id.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theAccountSummaryAddsUpThePartnersBookings() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        // Reaches the same invoicing screen through home's sales "View all" link instead of the
        // earnings block.
        home.findViewById(R.id.sales_view_all_TV).performClick();
        HappinestInvoiceListActivity screen = (HappinestInvoiceListActivity) Backend.next(home);
        // Totals are filled in only after the summary answer arrives, so the test waits for a
        // non-empty total before reading any figure.
        await(() -> screen.findViewById(R.id.totalSales) != null && !text(screen, R.id.totalSales).isEmpty());

        // Rita's two bookings: sales 70 L + 95 L, brokerage 1.4 L + 1.9 L, of which 1.2 L invoiced and 1 L paid.
        assertEquals("2", text(screen, R.id.bookingDoneCount));
        // Sales add up as 7,000,000 + 9,500,000 = 16,500,000.
        assertEquals("16500000", text(screen, R.id.totalSales));
        // Brokerage adds up as 140,000 + 190,000 = 330,000.
        assertEquals("330000", text(screen, R.id.brokerageEarned));
        assertEquals("120000", text(screen, R.id.brokerageInvoiceRaised));
        assertEquals("100000", text(screen, R.id.brokeragePaid));
        // Matches brokerage earned less brokerage paid: 330,000 − 100,000 = 230,000.
        assertEquals("230000", text(screen, R.id.outstandingAmount));
        // Matches brokerage earned less brokerage invoiced: 330,000 − 120,000 = 210,000.
        assertEquals("210000", text(screen, R.id.totalEligibleBrokerage));
    }

    @Test
    public void anInvoiceRaisedOnAnEligibleLeadsPurchaseOrderIsListed() throws Exception {
        HappinestInvoiceListActivity screen = invoicingFromHome();
        RecyclerView invoices = tab(screen, 0, R.id.list);
        // Requires two first-page invoice requests as well as two rows, so that the order checked
        // next is not rewritten by a later answer.
        await(() -> server.requestLog().stream().filter(r -> r.startsWith("GET winnre/user/invoice/v2")).count() >= 2
                && invoiceNumbers(invoices).size() >= 2);
        // The newest invoice comes first.
        assertEquals(List.of("#INV-002", "#INV-001"), invoiceNumbers(invoices));
        RecyclerView leads = tab(screen, 2, R.id.invoiceTabRV);
        // Before anything is invoiced, both of the partner's booked leads are eligible.
        await(() -> leads.getAdapter().getItemCount() == 2);
        assertTrue(rowTexts(leads).containsAll(List.of("Meera Owner", "Harbour Heights", "Vijay Owner")));

        RecyclerView orders = tab(screen, 1, R.id.invoiceRV);
        // Same two-request wait as for invoices, applied to the purchase-order loads.
        await(() -> server.requestLog().stream().filter(r -> r.startsWith("GET winnre/user/purchase-order")).count() >= 2
                && orders.getAdapter().getItemCount() > 0);
        // Counts the order's number across all rows, with the row texts as the failure message.
        // This checks that the two loads did not list the order twice.
        assertEquals(rowTexts(orders).toString(), 1, java.util.Collections.frequency(rowTexts(orders), "#PO-2025-01"));
        screen.findViewById(R.id.generateInvoiceTv).performClick();
        screen.findViewById(R.id.tvChooseGenerateInvoice).performClick();
        // Choosing Generate with nothing ticked only shows this toast and starts no form.
        assertEquals("Please choose atleast one item", ShadowToast.getTextOfLatestToast());
        // Ticks the order of the first lead, which is the one the new invoice will cover.
        rowShowing(orders, "Meera Owner").findViewById(R.id.cbImageView).performClick();
        screen.findViewById(R.id.tvChooseGenerateInvoice).performClick();

        GenerateInvoiceActivity form = (GenerateInvoiceActivity) Backend.next(screen);
        ((EditText) form.findViewById(R.id.invoiceNumET)).setText("INV-003");
        ((EditText) form.findViewById(R.id.commentsET)).setText("Harbour booking");
        form.findViewById(R.id.submitBtn).performClick();
        // Submitting a generated invoice moves straight to signing. That is why the new invoice is
        // then listed as Pending Signature.
        assertEquals(SignInvoiceActivity.class, Backend.next(form).getClass());

        // Re-selecting the invoices tab on the screen still underneath waits for its list again
        // before reading the refreshed rows.
        RecyclerView listed = tab(screen, 0, R.id.list);
        await(() -> invoiceNumbers(listed).contains("#INV-003"));
        assertEquals(List.of("#INV-003", "#INV-002", "#INV-001"), invoiceNumbers(listed));
        assertTrue(rowTexts(listed).containsAll(List.of("Meera Owner", "Harbour Heights", "Pending Signature")));
        RecyclerView stillEligible = tab(screen, 2, R.id.invoiceTabRV);
        // Invoicing that lead's order removes it from the eligible leads, taking the tab from two
        // rows to one.
        await(() -> stillEligible.getAdapter().getItemCount() == 1);
        assertFalse(rowTexts(stillEligible).contains("Meera Owner"));
    }

    @Test
    public void aSearchOnThePurchaseOrdersTabKeepsTheOrdersThatMatchIt() throws Exception {
        // Adds a second order for the default partner's booking 1. The search then has one row to
        // drop (#PO-2024-07) and one to keep (#PO-2025-01).
        server.add("purchaseOrders", "{\"userId\": 101, \"bookingId\": 1, \"number\": \"PO-2024-07\", \"amount\": 20000, \"tax\": 3600}");
        HappinestInvoiceListActivity screen = invoicingFromHome();
        RecyclerView orders = tab(screen, 1, R.id.invoiceRV);
        await(() -> server.requestLog().stream().filter(r -> r.startsWith("GET winnre/user/purchase-order")).count() >= 2
                && rowTexts(orders).contains("#PO-2024-07"));
        // Lets pending requests finish first, so a late page cannot add the non-matching order
        // back after the search has filtered it out.
        server.awaitQuiet(300);
        ((EditText) orderTab(screen).requireView().findViewById(R.id.searchET)).setText("Meera");
        await(() -> !rowTexts(orders).contains("#PO-2024-07"));
        assertFalse(rowTexts(orders).contains("#PO-2024-07"));
        assertTrue(rowTexts(orders).contains("#PO-2025-01"));
    }

    @Test
    public void signingAnInvoiceStartsTheESignSdkWithTheServersSession() throws Exception {
        // Both flags are set before the screen opens. With them, the Aadhaar button starts the
        // e-sign SDK activity; the next test, without them, gets the code dialog instead.
        server.setConfigValue("aadhaarSigning", "true");
        server.setConfigValue("digitalSigningInvoice", "true");
        SignInvoiceActivity sign = signScreenOfThePendingInvoice();
        sign.findViewById(R.id.btn_sign).performClick();
        // bottomSheetDialogView is the sheet that the Sign button opens. Its Aadhaar button is
        // pressed here without entering a number.
        sign.bottomSheetDialogView.findViewById(R.id.btn_sign_by_aadhaar).performClick();

        Intent[] sdk = new Intent[1];
        // Polls the activity's started intents until the SDK launch shows up.
        // getNextStartedActivity removes each intent it returns.
        await(() -> (sdk[0] = shadowOf(sign).getNextStartedActivity()) != null);
        assertEquals(TorvenorActivity.class.getName(), sdk[0].getComponent().getClassName());
        // The document and token ids must be the session values the stub server issued. The
        // customer identifier must be the signed-in mobile number.
        assertEquals("ESIGN-INV-2-101", sdk[0].getStringExtra("document_id"));
        assertEquals("TOKEN-ESIGN-INV-2-101", sdk[0].getStringExtra("token_id"));
        assertEquals("9000000001", sdk[0].getStringExtra("customer_identifier"));
    }

    @Test
    public void anInvoiceSignedByAadhaarGoesForApprovalOnceItsCodeIsVerified() throws Exception {
        SignInvoiceActivity sign = signScreenOfThePendingInvoice();
        sign.findViewById(R.id.btn_sign).performClick();
        ((EditText) sign.bottomSheetDialogView.findViewById(R.id.et_enter_aadhar)).setText("234567890123");
        sign.bottomSheetDialogView.findViewById(R.id.btn_sign_by_aadhaar).performClick();
        // Without the two flags, pressing Aadhaar opens the code sheet, which is found by its
        // fragment tag.
        DialogFragment code = Backend.sheet(sign.getSupportFragmentManager(), "SignupOtpVerifyDialog");
        int[] boxes = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4, R.id.et_otp5, R.id.et_otp6};
        // Types 2, 4, 6, 8, 1, 0 into the six boxes. substring(i, i + 1) takes the i-th character
        // of the code for the i-th box.
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) code.requireView().findViewById(boxes[i])).setText("246810".substring(i, i + 1));
        }
        code.requireView().findViewById(R.id.btn_verify_otp).performClick();
        // The sign screen finishes once the code is accepted. Only after that are the server's
        // records read.
        await(sign::isFinishing);

        JsonObject invoice = null;
        // Scans every stored invoice and keeps the last one whose id is 2. If none matches,
        // invoice stays null and the next line throws a NullPointerException.
        for (JsonElement e : server.records("invoices")) {
            invoice = e.getAsJsonObject().get("id").getAsInt() == 2 ? e.getAsJsonObject() : invoice;
        }
        // Approval is still pending, while the document signing status has become SIGNED.
        assertEquals("PENDING", invoice.get("status").getAsString());
        assertEquals("SIGNED", invoice.get("documentSigningStatus").getAsString());
        assertEquals("Submitted Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInvoiceUploadedOnAPurchaseOrdersFormIsListed() throws Exception {
        // With adjustment details enabled, each order row offers a link that opens its adjustment
        // sheet.
        server.setConfigValue("enableAdjustmentDetails", "true");
        HappinestInvoiceListActivity screen = invoicingFromHome();
        RecyclerView orders = tab(screen, 1, R.id.invoiceRV);
        await(() -> orders.getAdapter().getItemCount() > 0);
        rowShowing(orders, "Meera Owner").findViewById(R.id.view_adjustment_text).performClick();
        // The sheet is shown by the orders fragment, so it is looked up in that fragment's child
        // manager by its tag.
        DialogFragment adjustments = Backend.sheet(orderTab(screen).getChildFragmentManager(), "AdjustmentDetailBottomSheet");
        // The booking behind this order nets its adjustments to −10,000, shown in the sheet's
        // poNumberTv.
        assertEquals("-10000", ((TextView) adjustments.requireView().findViewById(R.id.poNumberTv)).getText().toString());
        assertTrue(rowTexts(adjustments.requireView().findViewById(R.id.adjustmentRecyclerView)).get(0).contains("Recovery of an earlier overpayment"));
        // Closes the sheet before the same order row is used again.
        adjustments.dismiss();

        rowShowing(orders, "Meera Owner").findViewById(R.id.cbImageView).performClick();
        screen.findViewById(R.id.generateInvoiceTv).performClick();
        // This takes the edit/upload path for the ticked order, not the generate path used
        // earlier.
        screen.findViewById(R.id.tvChooseEditInvoice).performClick();
        EditInvoice form = (EditInvoice) Backend.next(screen);
        await(() -> form.findViewById(R.id.uploadInvoiceTV) != null);
        form.findViewById(R.id.uploadInvoiceTV).performClick();
        // In the file chooser sheet, picks the document option, which opens the PDF picker.
        Backend.sheet(form.getSupportFragmentManager(), "FileChooserDialog").requireView().findViewById(R.id.cl_chooser_document).performClick();
        // The PDF picker asks the system's picker, which answers with the file's Uri as its data.
        PdfPickerActivity picker = (PdfPickerActivity) Backend.next(form);
        // Writes a small PDF-headed file in app storage, so the picked Uri resolves to real bytes.
        // The test later compares the server's stored copy with them.
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "INV-010.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 invoice".getBytes());
        // First answers the picker's own request to the system picker with the file Uri. It then
        // forwards the picker's result to the form under the intent that started the picker, as if
        // the form's request had returned.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) form.findViewById(R.id.invoiceNumET)).setText("INV-010");
        ((EditText) form.findViewById(R.id.invoiceAmntET)).setText("190000");
        ((EditText) form.findViewById(R.id.et_tax_amt)).setText("34200");
        ((EditText) form.findViewById(R.id.commentsET)).setText("Harbour booking");
        form.findViewById(R.id.submitBtn).performClick();
        // The form finishes only after its upload has been answered. The request log is checked
        // after this point.
        await(form::isFinishing);

        // The upload goes out as a POST to the invoice path with a query string.
        assertTrue(server.requestLog().stream().anyMatch(r -> r.startsWith("POST winnre/user/invoice?")));
        RecyclerView invoices = tab(screen, 0, R.id.list);
        await(() -> invoiceNumbers(invoices).contains("#INV-010"));
        assertEquals(List.of("#INV-010", "#INV-002", "#INV-001"), invoiceNumbers(invoices));
        // An uploaded invoice is listed as Submitted, unlike a generated one, which waits for its
        // signature.
        assertTrue(rowTexts(invoices).containsAll(List.of("Meera Owner", "Harbour Heights", "Submitted")));

        // Its Download fetches the uploaded file itself.
        rowShowing(invoices, "#INV-010").findViewById(R.id.downloadLY).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        // Takes the last queued download request, the one the Download tap has just made, and
        // reads its Uri.
        Uri download = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri();
        // Dropping the leading slash of the path gives the name the stub server stored the upload
        // under. Its text must equal the bytes written above.
        assertEquals("%PDF-1.4 invoice", server.fileText(download.getPath().substring(1)));
    }

    /** A purchase order whose booking has a credit and a larger recovery: its row and its sheet show the net recovery. */
    @Test
    public void aPurchaseOrdersAdjustmentsOfMixedSignsShowTheirNegativeTotal() throws Exception {
        server.setConfigValue("enableAdjustmentDetails", "true");
        // add returns the new booking's id. Its two adjustments net to 5,000 + (−15,000) =
        // −10,000.
        int booking = server.add("bookings", "{\"userId\": 101, \"projectId\": 1, \"leadId\": 1, \"bookedYear\": 2025, \"saleValue\": 6000000,"
                + " \"commission\": 120000, \"commissionPaid\": 0, \"invoicedAmount\": 0, \"customerPaid\": 600000, \"bookingDate\": \"2025-03-01\","
                + " \"bookingStatus\": \"BOOKED\", \"unitNumber\": \"A-101\", \"adjustments\": [{\"amount\": 5000, \"date\": \"2025-03-05\","
                + " \"reason\": \"Festive bonus\"}, {\"amount\": -15000, \"date\": \"2025-03-10\", \"reason\": \"Recovery of an earlier overpayment\"}]}");
        // Ties a new order to that booking, so the order's row carries the booking's adjustments.
        server.add("purchaseOrders", "{\"userId\": 101, \"bookingId\": " + booking + ", \"number\": \"PO-2025-02\", \"amount\": 120000, \"tax\": 21600}");
        HappinestInvoiceListActivity screen = invoicingFromHome();
        RecyclerView orders = tab(screen, 1, R.id.invoiceRV);
        await(() -> rowTexts(orders).contains("Kiran Buyer"));

        // The row shows the net amount in parentheses and keeps its minus sign.
        assertEquals("(-10000)", ((TextView) rowShowing(orders, "Kiran Buyer").findViewById(R.id.amtAdjSection)).getText().toString());
        rowShowing(orders, "Kiran Buyer").findViewById(R.id.view_adjustment_text).performClick();
        DialogFragment adjustments = Backend.sheet(orderTab(screen).getChildFragmentManager(), "AdjustmentDetailBottomSheet");
        assertEquals("-10000", ((TextView) adjustments.requireView().findViewById(R.id.poNumberTv)).getText().toString());
    }

    @Test
    public void aSignedPurchaseOrderPickedInTheSystemsPickerShowsOnTheForm() throws Exception {
        HappinestInvoiceListActivity screen = invoicingFromHome();
        RecyclerView orders = tab(screen, 1, R.id.invoiceRV);
        await(() -> orders.getAdapter().getItemCount() > 0);
        rowShowing(orders, "Meera Owner").findViewById(R.id.cbImageView).performClick();
        screen.findViewById(R.id.generateInvoiceTv).performClick();
        screen.findViewById(R.id.tvChooseEditInvoice).performClick();
        EditInvoice form = (EditInvoice) Backend.next(screen);
        await(() -> form.findViewById(R.id.signedPOUploadTV) != null);
        form.findViewById(R.id.signedPOUploadTV).performClick();
        // The system's document picker answers with the file's Uri as its data.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "PO-signed.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 signed order".getBytes());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));

        // Receiving the picked file makes the signed-order image visible on the form.
        assertEquals(View.VISIBLE, form.findViewById(R.id.signedPOImg).getVisibility());
    }

    @Test
    public void theStatusFilterReloadsTheInvoicesAsTheyAreScrolledAndTheReportFollowsIt() throws Exception {
        // Turns on the report download button that the test presses at the end.
        server.setConfigValue("enableInvoiceReportDownload", "true");
        HappinestInvoiceListActivity screen = invoicingFromHome();
        RecyclerView invoices = tab(screen, 0, R.id.list);
        // Both first-page asks (as the tab is made and as it resumes): the second, landing after the filter's reload, re-adds INV-002.
        await(() -> server.requestLog().stream().filter(r -> r.startsWith("GET winnre/user/invoice/v2")).count() >= 2
                && invoices.getAdapter().getItemCount() > 0);
        // Lets the two first-page answers finish before the filter is opened, so neither one lands
        // on top of the filtered list.
        server.awaitQuiet(300);
        // The screen shows the answers and the opened filter.
        screen.findViewById(R.id.iv_filter_invoice).performClick();
        // Advances the main looper by 500 ms, so delayed work from opening the filter runs before
        // its status list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Waits until a status row bound with the label PAID exists, then taps it and confirms.
        await(() -> Backend.boundTexts(screen.findViewById(R.id.rv_status), R.id.tv_filter_booking_status).contains("PAID"));
        rowShowing(screen.findViewById(R.id.rv_status), "PAID").performClick();
        screen.findViewById(R.id.btn_done_filter_invoice).performClick();
        // The user scrolls the rows on the screen while they reload.
        invoices.scrollBy(0, 400);
        await(() -> invoiceNumbers(invoices).equals(List.of("#INV-001")));
        assertEquals(List.of("#INV-001"), invoiceNumbers(invoices));

        screen.findViewById(R.id.iv_download_invoice).performClick();
        // The expected report address is built from the stub server's base URL and user 101. The
        // screen reports it in a toast.
        String report = server.baseUrl() + "files/invoice-reports/101.pdf";
        await(() -> report.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(report, ShadowToast.getTextOfLatestToast());
        // The report request carries the chosen status, so the report follows the filter.
        assertTrue(server.requestLog().contains("GET winnre/user/invoice/download?statuses=PAID"));
    }

    @Test
    public void anInvoicePushOpensTheOlderListWithThePartnersInvoices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("9000000001", "111111");
        // The partner leaves the app; the phone has no biometrics or screen lock.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        // Cached importance makes ActivityManager report the app's only process as being in the
        // background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(false);

        // Play services hands the app a high-priority FCM notification message; the messaging service shows it and the
        // partner taps it.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("google.message_id", "0:1")
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Invoice update")
                .putExtra("message", "{\"result\":{\"ntId\":7,\"ntType\":\"INVOICE\",\"ntNvgId\":2}}"));
        Intent[] started = new Intent[1];
        // Robolectric records started services without running them. The test therefore waits for
        // the MESSAGING_EVENT intent and starts the messaging service itself on the next line.
        await(() -> (started[0] = shadowOf(app).getNextStartedService()) != null && "com.google.firebase.MESSAGING_EVENT".equals(started[0].getAction()));
        Robolectric.buildService(FirebaseMessagingService.class, started[0]).create().startCommand(0, 1);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        // Sending the notification's content intent starts the launcher activity, captured next
        // through the same array.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null && started[0].getComponent().getClassName().equals(SplashAct.class.getName()));
        // setup takes the launcher through create, start and resume, so it can route the push on
        // to the listing.
        SplashAct launcher = Robolectric.buildActivity(SplashAct.class, started[0]).setup().get();

        // Waits specifically for an InvoiceListingActivity among the activities the launcher
        // starts.
        InvoiceListingActivity screen = (InvoiceListingActivity) Backend.next(launcher, InvoiceListingActivity.class);
        RecyclerView list = screen.findViewById(R.id.invoiceRV);
        await(() -> list.getAdapter() != null);
        // The older list prefixes each number with "Invoice # : " and shows raw statuses and
        // dot-separated dates.
        assertEquals(List.of("Invoice # : INV-002", "Invoice # : INV-001"), Backend.boundTexts(list, R.id.invoiceQualifiedTV));
        assertTrue(rowTexts(list).containsAll(List.of("Vijay Owner", "Lakeside Residences", "PENDING_SIGNATURE", "PAID", "01 . 07 . 2024")));
    }

    /** A partner of the test's own (9000000021, OTP 212121) with count booked leads, bookings 901 on, none invoiced; their names, newest first. */
    private List<String> partnerWithBookings(int count) {
        // A second partner with its own mobile number and OTP. addUser returns its id, which links
        // the leads and bookings below.
        int partner = server.addUser("{\"name\": \"Lia Lead\", \"mobileNumber\": \"9000000021\", \"otp\": \"212121\", \"userType\": \"CHANNEL_PARTNER\","
                + " \"activeRole\": \"LEAD_CP\", \"eligibleRoles\": [\"LEAD_CP\"], \"cpMaster\": {\"salesManagerId\": 105, \"status\": \"REGISTERED\"}}");
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // Lead i is named "Buyer %02d" and created at minute i. A larger i is therefore a
            // newer lead; for example, Buyer 53 is created at 10:53.
            int lead = server.addLead(String.format("{\"userId\": %d, \"projectId\": 1, \"status\": \"BOOKED\", \"attributed\": true, \"name\": \"Buyer %02d\","
                    + " \"mobileNumber\": \"93000000%02d\", \"qualification\": \"HOT\", \"createdOn\": \"2025-04-01T10:%02d:00\", \"activities\": []}", partner, i, i, i));
            // Booking ids run from 901 to 900 + count, one per lead, with nothing invoiced.
            server.add("bookings", String.format("{\"id\": %d, \"userId\": %d, \"projectId\": 1, \"leadId\": %d, \"saleValue\": 5000000, \"commission\": 100000,"
                    + " \"commissionPaid\": 0, \"invoicedAmount\": 0, \"customerPaid\": 500000, \"bookingDate\": \"2025-04-02\", \"bookingStatus\": \"BOOKED\"}", 900 + i, partner, lead));
            // Prepending reverses the insertion order into newest first. For count 3 the list is
            // Buyer 03, Buyer 02, Buyer 01.
            names.add(0, String.format("Buyer %02d", i));
        }
        return names;
    }

    @Test
    public void theLeadsTabScrolledToItsEndShowsEachOfFiftyThreeEligibleLeadsOnce() throws Exception {
        List<String> names = partnerWithBookings(53);
        RecyclerView leads = tab(invoicingFromHome("9000000021", "212121"), 2, R.id.invoiceTabRV);
        // The first page holds 50 of the 53 leads. scrollThrough must bring in the other 3 without
        // repeating any of them.
        await(() -> leads.getAdapter().getItemCount() == 50);
        assertEquals(names, Backend.scrollThrough(leads, R.id.invoiceTabNameTV, names.size()));
    }

    @Test
    public void theInvoicesTabScrolledToItsEndShowsEachInvoiceOnceAndAfterThePaidChipEachPaidOne() throws Exception {
        // Creates the partner and booking 901, which every invoice below refers to.
        partnerWithBookings(1);
        List<String> all = new ArrayList<>();
        List<String> paid = new ArrayList<>();
        for (int i = 41; i >= 1; i--) { // four pages of 10; 19 paid, two pages
            // Only even numbers below 40 are paid: 2, 4, …, 38, which is 19 invoices. Invoices 40
            // and 41 stay pending.
            String status = i % 2 == 0 && i < 40 ? "PAID" : "PENDING";
            server.add("invoices", String.format("{\"userId\": %d, \"bookingId\": 901, \"purchaseOrderId\": null, \"invoiceNumber\": \"INV-A%02d\", \"amount\": 1000,"
                    + " \"tax\": 180, \"status\": \"%s\", \"createdOn\": \"2025-05-01T10:%02d:00\", \"approvalDate\": null, \"statusComment\": \"\", \"requestComment\": \"\"}",
                    server.user("9000000021").get("id").getAsInt(), i, status, i));
            all.add(String.format("#INV-A%02d", i));
            if (status.equals("PAID")) {
                paid.add(String.format("#INV-A%02d", i));
            }
        }
        HappinestInvoiceListActivity screen = invoicingFromHome("9000000021", "212121");
        RecyclerView invoices = tab(screen, 0, R.id.list);
        await(() -> invoices.getAdapter().getItemCount() == 11); // the first page and the loader row
        server.awaitQuiet(300);
        // Drains the main looper so the first page is bound before scrolling begins.
        shadowOf(Looper.getMainLooper()).idle();
        // All 41 numbers must appear once each, in the order they were added, 41 down to 1.
        assertEquals(all, Backend.scrollThrough(invoices, R.id.invoiceNumValueTv, all.size()));

        screen.findViewById(R.id.iv_filter_invoice).performClick();
        await(() -> Backend.boundTexts(screen.findViewById(R.id.rv_status), R.id.tv_filter_booking_status).contains("PAID"));
        rowShowing(screen.findViewById(R.id.rv_status), "PAID").performClick();
        screen.findViewById(R.id.btn_done_filter_invoice).performClick();
        // Choosing PAID restarts paging. The first paid page and its loader row again make 11
        // items.
        await(() -> invoices.getAdapter().getItemCount() == 11); // the list starts again: the first paid page
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The 19 paid invoices must appear once each, from #INV-A38 down to #INV-A02.
        assertEquals(paid, Backend.scrollThrough(invoices, R.id.invoiceNumValueTv, paid.size()));
    }

    /** The purchase orders tab's fragment. */
    private static InvoiceListFragment orderTab(HappinestInvoiceListActivity screen) {
        // Takes the first InvoiceListFragment attached to the activity; the purchase-order tests
        // use it as the orders tab. orElseThrow throws NoSuchElementException if none is attached.
        return (InvoiceListFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InvoiceListFragment).findFirst().orElseThrow();
    }
}
