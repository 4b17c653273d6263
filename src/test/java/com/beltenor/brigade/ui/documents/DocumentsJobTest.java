package com.beltenor.brigade.ui.documents;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** Documents: the partner awaiting documentation sees the server's list and uploads one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DocumentsJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** The screen as the OTP screen opens it for a partner awaiting documentation. */
    private DocListingActivity open() throws Exception {
        Backend.signIn("9000000003", "333333");
        Intent intent = new Intent(app, DocListingActivity.class).putExtra("fromProfile", false);
        DocListingActivity screen = Robolectric.buildActivity(DocListingActivity.class, intent).setup().get();
        await(() -> rows(screen.findViewById(R.id.docsRV)).size() >= 4);
        return screen;
    }

    /** Document rows on screen: the items of each folder's own list inside docsRV (not its loader row). */
    private static List<View> rows(View root) {
        List<View> out = new ArrayList<>();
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JsonObject document(String type) {
        for (JsonElement e : server.user("9000000003").getAsJsonObject("cpMaster").getAsJsonArray("documents")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void listsTheServersDocumentsAndAnUploadSendsOneForApproval() throws Exception {
        DocListingActivity screen = open();
        View agreement = null;
        List<String> shown = new ArrayList<>();
        for (View row : rows(screen.findViewById(R.id.docsRV))) {
            shown.add(text(row, R.id.titleTv) + " " + text(row, R.id.statusTV));
            agreement = text(row, R.id.titleTv).startsWith("AGREEMENT") ? row : agreement;
        }
        for (String type : new String[] {"PAN", "RERA", "GST", "AGREEMENT"}) {
            assertTrue(type + " not listed: " + shown, shown.stream().anyMatch(s -> s.startsWith(type) && s.endsWith("PENDING_UPLOAD")));
        }
        assertNotNull(agreement);

        // Tap the row, choose "document" in the chooser, pick a PDF.
        agreement.findViewById(R.id.docSelectLy).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("FileChooserDialog") != null);
        DialogFragment chooser = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FileChooserDialog");
        assertNotNull("no file chooser", chooser);
        chooser.requireView().findViewById(R.id.cl_chooser_document).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no document picker", pick);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        File pdf = new File(app.getCacheDir(), "agreement.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 signed".getBytes());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        await(() -> "PENDING_APPROVAL".equals(document("AGREEMENT").get("status").getAsString()));

        assertEquals("PENDING_APPROVAL", document("AGREEMENT").get("status").getAsString());
        assertTrue(document("AGREEMENT").get("link").getAsString().contains("files/documents/"));
        assertEquals("PENDING_UPLOAD", document("PAN").get("status").getAsString());
    }
}
