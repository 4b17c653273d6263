/*
 * Robolectric tests drive the documents screen that user 9000000003 reaches at sign-in, against a
 * stub server replaced before each test. The helpers rows, row and listed walk the view tree to
 * find document rows by title prefix. The helpers document and gstFor read that user's cpMaster
 * documents back from the server's JSON. pickFor runs the chooser-and-file-pick sequence and hands
 * back the upload screen it opens. Each test acts through views, waits on the server's stored
 * records, and then asserts on those records and on the request log, not only on what is drawn.
 */
package com.beltenor.brigade.ui.documents;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import stubs.server.StubServer;
import unnamed.DocumentTypeFragment;

/** Documents: the partner awaiting documentation, sent to the documents screen at sign-in, uploads a document and the bank account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DocumentsJobTest {
    /**
     * The server for the current test, set only in setUp; document, gstFor and the request-log
     * assertions all read this instance.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Backend.fresh gives this test its own server, so statuses and bank accounts written here
        // are read back from the same instance.
        server = Backend.fresh();
    }

    /** Document rows on screen: the items of each folder's own list inside docsRV (not its loader row). */
    public static List<View> rows(View root) {
        // Recurses from the given root: items of a nested list are collected, and every other
        // ViewGroup is descended into.
        List<View> out = new ArrayList<>();
        // A view whose parent is a RecyclerView other than docsRV is an item of a folder's inner
        // list. Folder rows sit directly under docsRV, so they fall to the else branch and are
        // only searched. An item without a titleTv, such as a loader row, is dropped. Collected
        // items are not searched further, so no row is counted twice.
        if (root.getParent() instanceof RecyclerView && ((View) root.getParent()).getId() != R.id.docsRV) {
            if (root.findViewById(R.id.titleTv) != null) {
                out.add(root);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(rows(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns the first row in view order whose title starts with the type. Because this is a
     * prefix match, a longer title beginning with the same word also matches. If nothing matches
     * it throws, naming the type, so a missing document fails the test at once.
     */
    public static View row(Activity screen, String type) {
        for (View row : rows(screen.findViewById(R.id.docsRV))) {
            if (((TextView) row.findViewById(R.id.titleTv)).getText().toString().startsWith(type)) {
                return row;
            }
        }
        throw new AssertionError(type + " not listed");
    }

    /**
     * Uses the same prefix match as row but returns false instead of throwing, for checks that
     * expect a row to be gone.
     */
    private static boolean listed(Activity screen, String type) {
        return rows(screen.findViewById(R.id.docsRV)).stream()
                .anyMatch(r -> ((TextView) r.findViewById(R.id.titleTv)).getText().toString().startsWith(type));
    }

    /**
     * The cast assumes sign-in lands this user on DocListingActivity. Waiting for at least six
     * rows gives the nested lists time to fill asynchronously before any test looks for a row.
     */
    static DocListingActivity documentsScreen() throws Exception {
        DocListingActivity screen = (DocListingActivity) Backend.signIn("9000000003", "333333");
        await(() -> rows(screen.findViewById(R.id.docsRV)).size() >= 6);
        return screen;
    }

    /**
     * Matches the type exactly, unlike the prefix match on screen, and returns the first match in
     * array order, or null. When two GST entries exist, this finds whichever comes first, which is
     * why gstFor matches by state instead.
     */
    private JsonObject document(String type) {
        for (JsonElement e : server.user("9000000003").getAsJsonObject("cpMaster").getAsJsonArray("documents")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps the row, picks "document" in the chooser and a file; returns the upload screen the app opens. */
    private Activity pickFor(DocListingActivity screen, String type, String fileName) throws Exception {
        // Tapping the row's select area opens the chooser dialog, which is attached
        // asynchronously; the next line waits for its tag before the dialog is fetched.
        row(screen, type).findViewById(R.id.docSelectLy).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("FileChooserDialog") != null);
        DialogFragment chooser = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FileChooserDialog");
        // The document option must start an ACTION_OPEN_DOCUMENT request for a result. It is taken
        // from the shadow and checked before it is answered.
        chooser.requireView().findViewById(R.id.cl_chooser_document).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        // A real file with content is written to the cache dir, so the app can open the file URI
        // returned to it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        Files.write(file.toPath(), "scan".getBytes());
        // Answering RESULT_OK with the file's URI stands in for the user's pick. The app then
        // opens the upload screen, which Backend.next returns.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return Backend.next(screen);
    }

    /**
     * Sets the text directly with no key events, so it only works for forms that read the field's
     * text when submitted.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aDocumentIsUploadedAndTheBankAccountSaved() throws Exception {
        DocListingActivity screen = documentsScreen();

        // PAN upload: the number is typed and sent, then the test waits until the server record
        // leaves its earlier status for PENDING_APPROVAL, and checks that the number and a
        // documents link were stored.
        Activity pan = pickFor(screen, "PAN", "pan.pdf");
        type(pan, R.id.et_pan_tds_gst, "ABCDE1234F");
        pan.findViewById(R.id.btn_upload_document).performClick();
        await(() -> "PENDING_APPROVAL".equals(document("PAN").get("status").getAsString()));
        assertEquals("ABCDE1234F", document("PAN").get("documentNumber").getAsString());
        assertTrue(document("PAN").get("link").getAsString().contains("/files/documents/"));

        Activity cheque = pickFor(screen, "CHEQUE", "cheque.jpg");
        Spinner accountType = cheque.findViewById(R.id.spinner_account_type);
        // The account-type entries load after the screen opens, so the test waits for more than
        // one entry before choosing index 1.
        await(() -> accountType.getAdapter().getCount() > 1);
        accountType.setSelection(1);
        // The spinner choice is copied into et_acc_type. Waiting for CURRENT there confirms the
        // value that the server assertion later expects.
        await(() -> "CURRENT".contentEquals(((TextView) cheque.findViewById(R.id.et_acc_type)).getText()));
        type(cheque, R.id.et_account_holder_name, "Ada Partner");
        type(cheque, R.id.et_cheque_bank_name, "River Bank");
        type(cheque, R.id.et_cheque_account_number, "001234567890");
        type(cheque, R.id.et_routing_number, "RIVB0001234");
        cheque.findViewById(R.id.btn_upload_document).performClick();
        // The presence of bankAccount under cpMaster marks the cheque upload as finished on the
        // server, so the field checks below do not race it.
        await(() -> server.user("9000000003").getAsJsonObject("cpMaster").has("bankAccount"));

        JsonObject account = server.user("9000000003").getAsJsonObject("cpMaster").getAsJsonObject("bankAccount");
        assertNotNull("no bank account saved", account);
        assertEquals("001234567890", account.get("accountNumber").getAsString());
        assertEquals("CURRENT", account.get("accountType").getAsString());
        assertTrue(account.get("chequeLink").getAsString().contains("/files/cheques/"));
        assertEquals("PENDING_APPROVAL", document("CHEQUE").get("status").getAsString());
    }

    /** The system's permission prompt the screen opened, answered by the user; returns the permission asked. */
    private static String answerPrompt(Activity screen, int answer) {
        // Robolectric records a permission request as an activity started for a result with
        // ACTION_REQUEST_PERMISSIONS. The permission names travel in its extras.
        ShadowActivity.IntentForResult prompt = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.intent.getAction());
        String[] asked = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Only one result is sent back, so this helper assumes exactly one permission was asked.
        // It returns asked[0], the name the test needs for the rationale flag.
        shadowOf(screen).receiveResult(prompt.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {answer}));
        return asked[0];
    }

    @Test
    public void thePhotoOfADocumentCanBePickedAfterTheGalleryWasOnceRefused() throws Exception {
        Activity pan = pickFor(documentsScreen(), "PAN", "pan.pdf");
        // Picking a document image asks for a permission first. The first answer is a refusal.
        pan.findViewById(R.id.cl_document_image).performClick();
        String permission = answerPrompt(pan, PackageManager.PERMISSION_DENIED);
        // Once refused, the system wants a rationale before the next ask.
        shadowOf(pan.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);

        // The second tap should ask again rather than give up. Granting in the shadow application
        // as well makes the app's own permission check pass after the answer.
        pan.findViewById(R.id.cl_document_image).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        answerPrompt(pan, PackageManager.PERMISSION_GRANTED);
        // Once the permission is granted, the next request is the gallery pick, with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, shadowOf(pan).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void skippingGstAsksForTheNonGstDeclarationWhileAnotherSkipIsMarkedNotApplicable() throws Exception {
        DocListingActivity screen = documentsScreen();
        // Skipping GST does not mark it skipped. It opens the declaration prompt, whose message is
        // checked word for word.
        row(screen, "GST").findViewById(R.id.skipDoc).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("GstDeclarationDialog") != null);
        View prompt = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GstDeclarationDialog")).requireView();
        assertEquals("Please upload/sign Non-GST declaration document",
                ((TextView) prompt.findViewById(R.id.tv_dialog_message)).getText().toString());
        // Confirming the prompt opens the chooser with the selected document switched to
        // GST_DECLARATION. The GST record on the server stays PENDING_UPLOAD, showing that nothing
        // was sent for the skip itself.
        prompt.findViewById(R.id.btn_dialog_ok).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("FileChooserDialog") != null);
        assertNotNull("no chooser for the declaration", screen.getSupportFragmentManager().findFragmentByTag("FileChooserDialog"));
        assertEquals("GST_DECLARATION", screen.getSelectedDocument().getType());
        assertEquals("PENDING_UPLOAD", document("GST").get("status").getAsString());

        row(screen, "CHEQUE").findViewById(R.id.skipDoc).performClick();
        // The list reloads: the document no longer waits for an upload and leaves the list.
        await(() -> !listed(screen, "CHEQUE") && listed(screen, "GST"));
        assertFalse(listed(screen, "CHEQUE"));
        assertEquals("NOT_APPLICABLE", document("CHEQUE").get("status").getAsString());
        // Exactly one not-applicable request is logged: the cheque skip sent one and the GST skip
        // sent none.
        assertEquals(1, server.requestLog().stream().filter(r -> r.contains("update-not-applicable")).count());
    }

    @Test
    public void aGstCertificateAddedForAStateJoinsTheDocumentsToUpload() throws Exception {
        DocListingActivity screen = documentsScreen();
        screen.findViewById(R.id.addBtn).performClick();
        // A one-element array lets the lambda below store the fragment it finds, since a captured
        // local must be effectively final.
        DocumentTypeFragment[] sheet = new DocumentTypeFragment[1];
        // The sheet is taken only once its view exists, because requireView is called on it right
        // after.
        await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DocumentTypeFragment
                && (sheet[0] = (DocumentTypeFragment) f).getView() != null));
        ((TextView) sheet[0].requireView().findViewById(R.id.et_state)).setText("Karnataka");
        sheet[0].requireView().findViewById(R.id.gstBtn).performClick();
        sheet[0].requireView().findViewById(R.id.confirmBtn).performClick();
        // Choosing GST with a state and confirming should add a new record for that state. The
        // test waits for it on the server before checking its status and the exact request.
        await(() -> gstFor("Karnataka") != null);

        assertEquals("PENDING_UPLOAD", gstFor("Karnataka").get("status").getAsString());
        assertTrue(server.requestLog().contains("POST winnre/user/document/add?state=Karnataka&types=Gst"));
        // The GST certificate already on file (for no state) is still there beside it.
        assertEquals(2, server.user("9000000003").getAsJsonObject("cpMaster").getAsJsonArray("documents").asList().stream()
                .filter(d -> "GST".equals(d.getAsJsonObject().get("type").getAsString())).count());
    }

    /**
     * Only GST entries that have a state field equal to the argument match, so the earlier GST
     * entry without a state is never returned here.
     */
    private JsonObject gstFor(String state) {
        for (JsonElement e : server.user("9000000003").getAsJsonObject("cpMaster").getAsJsonArray("documents")) {
            JsonObject d = e.getAsJsonObject();
            if ("GST".equals(d.get("type").getAsString()) && d.has("state") && state.equals(d.get("state").getAsString())) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void aReraWithoutItsDatesIsRefused() throws Exception {
        DocListingActivity screen = documentsScreen();
        // Picking a file opens the RERA upload form, which loads its data in two steps.
        Activity rera = pickFor(screen, "RERA", "rera.pdf");
        // The form loads the document, then (on its answer) the profile for the states: both answers come before the typing.
        for (int answer = 0; answer < 2; answer++) {
            // Each round waits for the server to go quiet, then runs the main looper's pending
            // tasks so the answer is applied. Two rounds cover the document answer and then the
            // profile answer.
            server.awaitQuiet(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The number and state are filled but no registration date, so the form should refuse to
        // submit.
        type(rera, R.id.et_rera_number_upload, "RERA-NEW-9");
        type(rera, R.id.et_rera_state, "Maharashtra");
        rera.findViewById(R.id.btn_upload_document).performClick();
        View content = rera.findViewById(android.R.id.content);
        await(() -> !Backend.texts(content, com.google.android.material.R.id.snackbar_text).isEmpty());
        // Exactly one snackbar text is shown, and it names the missing date. The RERA record stays
        // PENDING_UPLOAD, showing that nothing was saved.
        assertEquals(List.of("Please enter Registration Date"), Backend.texts(content, com.google.android.material.R.id.snackbar_text));
        assertEquals("PENDING_UPLOAD", document("RERA").get("status").getAsString());
    }
}
