/*
 * Packs many small callbacks into one class: each instance holds an integer kind and a target
 * object, and each method casts target to the type it needs. onActivityResult switches on kind to
 * route a file pick, camera capture, permission result or document choice to the right screen,
 * while the other methods ignore kind and work only when target has the type they cast to,
 * otherwise throwing ClassCastException. Several result branches end in onFileSelected on their
 * screen, and the default branch builds a profile-document upload. then reports whether a crash
 * report was enqueued and deletes its local file on success.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import okhttp3.RequestBody;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import com.beltenor.brigade.data.ApiException;
import com.beltenor.brigade.data.models.CPDetailsSM;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice;
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;
import com.beltenor.brigade.ui.home.HomeActivity;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public final class MultiDispatcher implements ActivityResultCallback {
    /**
     * Selects the onActivityResult branch; 7 to 12 and 14 have cases, and every other value,
     * including 13, goes to the profile-document default.
     */
    public final int kind;
    /**
     * Owning screen or helper; the kind and the method being called must agree with its actual
     * type.
     */
    public final Object target;

    public MultiDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Derives vsync timing from the refresh rate: at 60 Hz, 1E09 / 60 truncates to 16666666 ns and
     * the offset is 16666666 * 80 / 100 = 13333332 ns.
     */
    public final void onDisplayChanged(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        if (display != null) {
            // offset is 80% of the refresh period
            helper.vsyncOffsetNs = (helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            LogUtil.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display both fields get -9223372036854775807, one above Long.MIN_VALUE.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    public final Object execute() {
        // Returns whatever GuardedWork.perform returns, unchanged.
        return ((GuardedWork) this.target).perform();
    }

    public final void onFailure(Exception e) {
        HomeActivity activity = (HomeActivity) this.target;
        int stability = HomeActivity.STABILITY;
        // Throws if the activity or the exception is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(e, "it");
        boolean isApiError = e instanceof ApiException;
    }

    /**
     * Passes the bundle straight to the listener stored on the BundleDispatcher target.
     */
    public final void onBundleReceived(Bundle bundle) {
        ((BundleDispatcher) this.target).listener.onBundleReceived(bundle);
    }

    public final void invoke(Object listener) {
        com.google.android.exoplayer2.i info = (com.google.android.exoplayer2.i) this.target;
        ((com.google.android.exoplayer2.v.c) listener).I(info);
    }

    @Override
    public final void onActivityResult(Object o) {
        // The type of o depends on kind: a Uri for 7, 8 and 12, an ActivityResult for 9, 10, 11
        // and the default, and a permission map for 14; any mismatch throws ClassCastException.
        Object target = this.target;
        switch (this.kind) {
            case 7: {
                AccountAgreementActivity activity = (AccountAgreementActivity) target;
                Uri uri = (Uri) o;
                int stability = AccountAgreementActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onFileSelected(uri);
                return;
            }
            case 8: {
                CollateralLogoAct act = (CollateralLogoAct) target;
                Uri uri = (Uri) o;
                int stability = CollateralLogoAct.STABILITY;
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.onFileSelected(uri);
                return;
            }
            case 9: {
                DocListingActivity activity = (DocListingActivity) target;
                ActivityResult result = (ActivityResult) o;
                int stability = DocListingActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK, so cancelled captures are ignored; the photo was
                // written to photoPath, so the file is located from that path rather than from the
                // result intent.
                if (result.getResultCode() == -1) {
                    Uri uri = activity.getFileUri(activity.photoPath);
                    Intrinsics.checkNotNull(uri);
                    activity.onFileSelected(uri);
                }
                return;
            }
            case 10: {
                EditInvoice invoice = (EditInvoice) target;
                ActivityResult result = (ActivityResult) o;
                boolean assertionsDisabled = EditInvoice.ASSERTIONS_DISABLED;
                Intrinsics.checkNotNullParameter(invoice, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    String photoPath = invoice.photoPath;
                    // photoPath must have been set before the capture was launched, otherwise
                    // checkNotNull throws here.
                    Intrinsics.checkNotNull(photoPath);
                    Uri uri = invoice.getFileUri(photoPath);
                    Intrinsics.checkNotNull(uri);
                    invoice.onFileSelected(uri);
                }
                return;
            }
            case 11: {
                DocumentPickerFragment fragment = (DocumentPickerFragment) target;
                ActivityResult result = (ActivityResult) o;
                int stability = DocumentPickerFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    // The picked Uri comes from the result intent's data; a missing intent or Uri
                    // throws at checkNotNull, and the Uri is resolved to a file using the
                    // application context before onFileSelected.
                    Context applicationContext = fragment.requireActivity().getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
                    Intent data = result.getData();
                    Uri uri = null;
                    if (data != null) {
                        uri = data.getData();
                    }
                    Intrinsics.checkNotNull(uri);
                    fragment.onFileSelected(FileUtils.resolveFile(applicationContext, uri));
                }
                return;
            }
            case 12: {
                SignInvoiceActivity activity = (SignInvoiceActivity) target;
                Uri uri = (Uri) o;
                int stability = SignInvoiceActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onFileSelected(uri);
                return;
            }
            case 14: {
                DashboardActivity activity = (DashboardActivity) target;
                Map map = (Map) o;
                int stability = DashboardActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(map, "permissions");
                // Only POST_NOTIFICATIONS is examined; if the map lacks it the previous flag is
                // kept, and pendingPermissions is cleared either way.
                Boolean granted = (Boolean) map.get("android.permission.POST_NOTIFICATIONS");
                activity.notificationPermissionGranted = granted != null ? granted.booleanValue() : activity.notificationPermissionGranted;
                activity.pendingPermissions.clear();
                return;
            }
            default: {
                // Every kind without its own case ends here and expects a ProfileDocumentFragment
                // target.
                ProfileDocumentFragment fragment = (ProfileDocumentFragment) target;
                ActivityResult result = (ActivityResult) o;
                int stability = ProfileDocumentFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // The chosen file comes back as a Uri under the "path" extra, not as the
                    // intent's data Uri.
                    Uri selectedUri = data != null ? (Uri) data.getParcelableExtra("path") : null;
                    Intrinsics.checkNotNull(selectedUri);
                    try {
                        String path = selectedUri.getPath();
                        // A Uri with no path leaves file null, and the later name lookups then
                        // pass null.
                        File file = path != null ? new File(path) : null;
                        RequestBody body = RequestBody.create(MultipartForm.MEDIA_TYPE, file);
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // The file name is checked before any navigation or upload; a rejected
                        // name only shows a toast.
                        if (AppUtils.hasInvalidFileName(context, file != null ? file.getName() : null)) {
                            Context toastContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(toastContext, "requireContext()");
                            AppUtils.showToast(toastContext, "Please check the file name");
                        } else {
                            ProfileDocument document = fragment.selectedDocument;
                            String type = document != null ? document.getType() : null;
                            Intrinsics.checkNotNull(type);
                            // cpId stays 0 in both branches when cpDetails or its id is missing.
                            int cpId = 0;
                            // Matching ignores case: pan, AADHAAR, gst, incorporation, tds and
                            // rera must match the whole type, while any type containing cheque
                            // also qualifies, so "Cancelled Cheque" takes this branch.
                            if (StringMatching.equals(type, "pan", true)
                                    || StringMatching.equals(type, "AADHAAR", true)
                                    || StringMatching.equals(type, "gst", true)
                                    || StringMatching.equals(type, "incorporation", true)
                                    || StringMatching.equals(type, "tds", true)
                                    || StringMatching.equals(type, "rera", true)
                                    || TextMatching.contains(type, "cheque", true)) {
                                // these document types are completed on the upload screen
                                Intent intent = new Intent(fragment.requireActivity(), UploadDocumentActivity.class);
                                intent.putExtra("profileDocument", fragment.selectedDocument);
                                intent.putExtra("selectedFile", file);
                                CPDetailsSM cpDetails = fragment.cpDetails;
                                if (cpDetails != null) {
                                    Integer id = cpDetails.getId();
                                    if (id != null) {
                                        cpId = id;
                                    }
                                }
                                intent.putExtra("cpId", cpId);
                                // Launches through the fragment's uploadLauncher, so the upload
                                // screen's result returns to that launcher's callback.
                                fragment.uploadLauncher.launch(intent);
                            } else {
                                // every other type is uploaded directly
                                ProfileDocumentViewModel viewModel = fragment.viewModel;
                                // Without a view model nothing is uploaded and no message is
                                // shown.
                                if (viewModel != null) {
                                    ProfileDocument current = fragment.selectedDocument;
                                    Intrinsics.checkNotNull(current);
                                    Integer documentId = current.getId();
                                    // The selected document must carry an id, otherwise
                                    // checkNotNull throws.
                                    Intrinsics.checkNotNull(documentId);
                                    int documentIdValue = documentId;
                                    CPDetailsSM cpDetails = fragment.cpDetails;
                                    if (cpDetails != null) {
                                        Integer id = cpDetails.getId();
                                        if (id != null) {
                                            cpId = id;
                                        }
                                    }
                                    ProfileDocument uploadTarget = fragment.selectedDocument;
                                    Intrinsics.checkNotNull(uploadTarget);
                                    // The form part is named file and wraps the request body built
                                    // above for the same file.
                                    viewModel.uploadDocument(documentIdValue, cpId, uploadTarget,
                                            MultipartForm.Part.createFormData("file", file != null ? file.getName() : null, body));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // only IOException is handled here
                        if (!(e instanceof IOException)) {
                            // Any other exception is rethrown unchanged, so only IOException is
                            // logged and swallowed.
                            throw e;
                        }
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns a Boolean telling whether the report was enqueued; on success the local report file
     * is deleted, and a failed delete only logs a warning without changing the result.
     */
    public final Object then(Task task) {
        boolean enqueued;
        if (task.isSuccessful()) {
            QueuedReport report = (QueuedReport) task.getResult();
            CrashLogger logger = CrashLogger.INSTANCE;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getReportId());
            File file = report.getFile();
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            enqueued = true;
        } else {
            // On failure the report file is left in place and the task's exception is logged.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }
}
