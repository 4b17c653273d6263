/*
 * Checks the profile screen against a stub server. Each test gets a fresh backend, signs in as the
 * registered partner (server id 101) and opens ProfileActivity from the home's profile icon.
 * Change requests made through the bottom sheets are checked in the server's profileUpdates
 * records through pendingRequests. Picture and document tests start no real activities: each
 * result is handed back by hand with receiveResult, in the same order in which the app asked for
 * it. Graphics run in native mode so the picture test can write and crop a real bitmap.
 */
package com.beltenor.brigade.ui.profile;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity;
import com.beltenor.brigade.utils.ImagePickerActivity;
import com.beltenor.winnre.larsentoubro.R;
import com.bumptech.glide.request.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** The profile job, from the home's profile icon: change requests and a new picture reach the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobTest {
    /**
     * Assigned anew before each test; openProfile's sign-in, pendingRequests and the upload checks
     * all read this same server.
     */
    private StubServer server;
    /**
     * The application context, used for the files and cache directories and for the FileProvider
     * authority.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** Signs in as the registered partner and taps the profile icon of the home screen. */
    private ProfileActivity openProfile() throws Exception {
        // These credentials belong to the partner whose server id is 101, the id that
        // pendingRequests filters on and that the profile image path contains.
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.profileIC).performClick();
        // Backend.next returns the activity the home started; the cast fails if the icon opens any
        // other screen.
        return (ProfileActivity) Backend.next(home);
    }

    /** The partner's change requests pending on the server, as field=value. */
    private List<String> pendingRequests() {
        List<String> pending = new ArrayList<>();
        // Turns each matching record into "field=value". For example, a pending ADDRESS request
        // with requestedData "9 New Road, Pune" becomes "ADDRESS=9 New Road, Pune".
        for (JsonElement e : server.records("profileUpdates")) {
            JsonObject request = e.getAsJsonObject();
            // Requests of other users, and requests that are no longer PENDING, are left out.
            if (request.get("userId").getAsInt() == 101 && "PENDING".equals(request.get("status").getAsString())) {
                pending.add(request.get("field").getAsString() + "=" + request.get("requestedData").getAsString());
            }
        }
        return pending;
    }

    @Test
    public void anAddressChangeRequestIsPendingOnTheServer() throws Exception {
        ProfileActivity activity = openProfile();
        TextView address = activity.findViewById(R.id.et_billing_address);
        // Waits until the profile has loaded before the sheet is opened, so that the sheet edits
        // the loaded profile.
        await(() -> "1 Market Road, Pune".contentEquals(address.getText()));

        activity.findViewById(R.id.tv_address_status).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.editText)).setText("9 New Road, Pune");
        sheet.findViewById(R.id.update).performClick();
        String done = "Your request has been submitted successfully for approval";
        // The request reaches the server asynchronously, so the toast is awaited before anything
        // is asserted.
        await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // List equality also fails on a duplicate request or on a request for any other field.
        assertEquals(Arrays.asList("ADDRESS=9 New Road, Pune"), pendingRequests());
    }

    @Test
    public void aPendingNameRequestShowsItsValueOnTheNameSheetOnly() throws Exception {
        ProfileActivity activity = openProfile();
        TextView nameStatus = activity.findViewById(R.id.tv_name_status);
        // The billing address is shown only once the profile has come from the server.
        await(() -> "Rita Registered".contentEquals(((TextView) activity.findViewById(R.id.tv_user_name_profile)).getText())
                && "1 Market Road, Pune".contentEquals(((TextView) activity.findViewById(R.id.et_billing_address)).getText()));
        nameStatus.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.editText)).setText("Rita Renamed");
        sheet.findViewById(R.id.update).performClick();
        // The name row's status label changes once the request is accepted; this is the signal
        // that it exists on the server.
        await(() -> "Profile update requested".contentEquals(nameStatus.getText()));

        // The sheet reads the pending requests when it opens: opened again until they have come.
        Dialog[] sheets = new Dialog[1];
        // The previous sheet is dismissed before reopening, so getLatestDialog returns the new
        // sheet and sheets do not pile up.
        await(() -> {
            if (sheets[0] != null) {
                sheets[0].dismiss();
            }
            nameStatus.performClick();
            sheets[0] = ShadowDialog.getLatestDialog();
            // isShown is true only when the block and all its ancestors are visible, so a hidden
            // pending block fails the check even if its text is set.
            return sheets[0].findViewById(R.id.reqLY).isShown()
                    && "Rita Renamed".contentEquals(((TextView) sheets[0].findViewById(R.id.reqText)).getText());
        });
        Dialog name = sheets[0];
        assertTrue("no pending block on the name sheet", name.findViewById(R.id.reqLY).isShown());
        assertEquals("Rita Renamed", ((TextView) name.findViewById(R.id.reqText)).getText().toString());
        name.dismiss();

        activity.findViewById(R.id.tv_address_status).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        // Only the name was requested, so the address sheet must not show a pending block.
        assertFalse("the address sheet shows a pending request", address.findViewById(R.id.pendingTV).isShown());
    }

    @Test
    public void aPickedPictureIsCroppedAndBecomesTheProfileImage() throws Exception {
        ProfileActivity profile = openProfile();
        File picture = new File(app.getFilesDir(), "me.png");
        // Writes an 80 by 60 RGB PNG into the files directory. It is then shared through a content
        // URI whose authority is the package name plus ".fileprovider".
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
        Uri picked = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", picture);

        // The photo opens the system's picker; the picked image goes to the app's picker and cropper.
        profile.findViewById(R.id.happinestProfileIV).performClick();
        // Chain of results: the gallery result goes to the profile, which then starts
        // ImagePickerActivity; the picker starts the crop screen. Results are later passed back in
        // reverse order.
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        // Robolectric only records started activities, so the picker is built by hand from the
        // intent the profile started.
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull("no crop screen", crop);
        // The crop activity class is taken from the started intent's component, so the test does
        // not name the cropper class itself.
        Activity cropper = Robolectric.buildActivity(Class.forName(crop.intent.getComponent().getClassName())
                .asSubclass(Activity.class), crop.intent).setup().get();
        // Triggers uCrop's crop menu action; the crop screen finishes once it has set its result.
        shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        await(cropper::isFinishing);
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropper's result goes to the picker first, and only then the picker's result goes to
        // the profile. Reversing this order would hand the profile an empty result.
        shadowOf(profile).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload is checked on the server's own user record: the stored path ends with the
        // user id and the original file name.
        await(() -> server.user("9000000001").has("imageUrl")
                && server.user("9000000001").get("imageUrl").getAsString().endsWith("/101/me.png"));

        String stored = server.user("9000000001").get("imageUrl").getAsString();
        assertTrue(stored, stored.endsWith("files/profile/101/me.png"));
        // The screen then shows the picture from its new URL.
        View photo = profile.findViewById(R.id.happinestProfileIV);
        // Glide keeps its request as a view tag. The wait holds until that request is complete and
        // the server has logged a GET of the new file, so the image was fetched from its new URL.
        await(() -> photo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request
                && ((Request) photo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete()
                && server.requestLog().contains("GET files/profile/101/me.png"));
        assertTrue("the new picture is not shown",
                ((Request) photo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
    }

    /** The partner's rejected PAN and RERA, picked again from the gallery on the profile's documents, are uploaded. */
    @Test
    public void rejectedPanAndReraPickedFromTheGalleryAreUploadedFromProfileDocuments() throws Exception {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.cl_document_profile).performClick();
        UploadDocActivity upload = (UploadDocActivity) Backend.next(profile);
        RecyclerView grid = upload.findViewById(R.id.rv_doc_upload);
        await(() -> grid.getAdapter() != null && Backend.rowTexts(grid).contains("Pan Card"));
        // The colour of a selected card, used below to tell when a picked file has been imported
        // into its row.
        int picked = upload.getColor(R.color.day_night_upload_doc_card_selected);

        for (String name : List.of("Pan Card", "RERA Certificate")) {
            Backend.rowShowing(grid, name).performClick();
            DialogFragment chooser = Backend.sheet(upload.getSupportFragmentManager(), "ImagePickerChooserDialog");
            chooser.requireView().findViewById(R.id.cl_gallary).performClick();
            // The gallery option must start an ACTION_GET_CONTENT request, which is then answered
            // with a small fake file.
            ShadowActivity.IntentForResult gallery = shadowOf(upload).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
            // Spaces become dashes, giving "Pan-Card.jpg" and "RERA-Certificate.jpg".
            File scan = new File(app.getCacheDir(), name.replace(' ', '-') + ".jpg");
            Files.write(scan.toPath(), "scan".getBytes());
            shadowOf(upload).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
            // The row turns to the picked card once the file is imported.
            await(() -> ((CardView) Backend.rowShowing(grid, name).findViewById(R.id.card_item_upload_doc))
                    .getCardBackgroundColor().getDefaultColor() == picked);
        }
        upload.findViewById(R.id.uploadBtn).performClick();
        await(() -> "Documents uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Documents uploaded successfully", ShadowToast.getTextOfLatestToast());
        // A successful upload closes the screen.
        assertTrue(upload.isFinishing());
        for (JsonElement e : server.user("9000000001").getAsJsonObject("cpMaster").getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            boolean sent = List.of("PAN", "RERA").contains(doc.get("type").getAsString());
            // Holds in both directions: PAN and RERA must have a link under files/documents/, and
            // every other document must not.
            assertEquals(doc.toString(), sent, doc.get("link").getAsString().contains("files/documents/"));
            if (sent) {
                assertEquals("PENDING_APPROVAL", doc.get("status").getAsString());
                String link = doc.get("link").getAsString();
                // The link is cut to start at files/documents/ so the stored file can be read back
                // from the stub server.
                assertNotNull(link, server.fileText(link.substring(link.indexOf("files/documents/"))));
            }
        }
    }

    @Test
    public void anInvalidEmailOrAnEmptyFieldIsRefusedByTheServerAndTheScreenSaysWhy() throws Exception {
        ProfileActivity activity = openProfile();
        TextView email = activity.findViewById(R.id.profileEmailTV);
        // Waits for both the email and the address, so that neither sheet opens on an empty
        // profile.
        await(() -> "rita@example.com".contentEquals(email.getText())
                && "1 Market Road, Pune".contentEquals(((TextView) activity.findViewById(R.id.et_billing_address)).getText()));

        activity.findViewById(R.id.tv_email_status).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.editText)).setText("rita-at-example");
        sheet.findViewById(R.id.update).performClick();
        // The server refuses the malformed email, and the screen shows the server's message as a
        // toast.
        await(() -> "Invalid email".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_address_status).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        ((EditText) address.findViewById(R.id.editText)).setText("");
        address.findViewById(R.id.update).performClick();
        // An empty address is also sent and refused by the server, with its own message.
        await(() -> "requestedData is required".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("requestedData is required", ShadowToast.getTextOfLatestToast());
        // Neither refused change may leave a pending request behind.
        assertEquals(0, pendingRequests().size());
    }
}
