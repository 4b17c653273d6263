/*
 * Routes many unrelated Android callbacks through one class: the int kind chosen at construction
 * picks which body runs, and target is the object that body casts and acts on. onActivityResult
 * handles camera, permission, picker and document-upload results; onRefresh serves
 * swipe-to-refresh screens; onLocationResult takes location replies; invoke notifies media player
 * listeners. addListener, accept, then and execute ignore kind and rely only on the type of
 * target. The same kind number means different things in different methods, so the kind and target
 * pair must suit the method that will be called, or a ClassCastException results. The two final
 * fields are the only state.
 */
package unnamed;

import okhttp3.RequestBody;
import androidx.activity.result.ActivityResult;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import com.beltenor.brigade.data.models.CPDetailsSM;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct;
import com.beltenor.brigade.ui.happinest_bank.BrokerageDetail;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice;
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;
import com.beltenor.brigade.ui.home.HomeActivity;
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity;
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity;
import com.beltenor.brigade.ui.splash.SplashAct;
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;
import com.beltenor.brigade.utils.PaginatingScrollListener;
import com.beltenor.winnre.larsentoubro.R;

import in.torvenor.sdk.gateway.ui.WebviewFragment;

import kotlin.UninitializedPropertyAccessException;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Only onRefresh overrides an interface method declared on this class; for the other public
 * methods, the argument type they expect depends on kind.
 */
public final class DispatchListener implements SwipeRefreshLayout.OnRefreshListener {
    // kind selects which callback body runs for the captured target
    public final int kind;
    /**
     * Held without a type check, so a wrong object fails only when a callback casts it. Kind 2,
     * for instance, needs an AmenitiesFragment for onRefresh but a MediaMetadata for invoke.
     */
    public final Object target;

    public DispatchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Any kind not listed falls to
     * the web view handler, so obj must then be ActivityResult.
     */
    public final void onActivityResult(Object obj) {
        // The argument type follows kind: a Map of permission names to grant flags for 10, a
        // possibly null Uri for 11, and an ActivityResult for 8, 9, 12, 15, 17 and every other
        // kind.
        switch (this.kind) {
            case 8: {
                AccountAgreementActivity activity = (AccountAgreementActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                // Only RESULT_OK proceeds; any other code returns without touching the activity.
                // The capture Uri is rebuilt from pendingTitle, and a null Uri throws
                // NullPointerException before the picker is launched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Uri cameraUri = activity.createCameraUri(activity.pendingTitle);
                    Objects.requireNonNull(cameraUri);
                    activity.launchImagePicker(cameraUri);
                    return;
                }
                return;
            }
            case 9: {
                CollateralLogoAct act = (CollateralLogoAct) this.target;
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Both the stored camera file name and the Uri made from it must be non-null;
                    // otherwise NullPointerException is thrown instead of starting the crop.
                    String title = act.getCameraFileName();
                    Objects.requireNonNull(title);
                    Uri cameraUri = act.createCameraUri(title);
                    Objects.requireNonNull(cameraUri);
                    act.startImageCrop(cameraUri);
                    return;
                }
                return;
            }
            case 10: {
                EditInvoice invoice = (EditInvoice) this.target;
                Map<String, Boolean> permissions = (Map) obj;
                // A result map with no camera entry keeps the current flag; an empty map, for
                // example, leaves hasCameraPermission unchanged. The pending permission list is
                // cleared after every result either way.
                Boolean granted = permissions.get("android.permission.CAMERA");
                invoice.setHasCameraPermission(granted != null ? granted.booleanValue() : invoice.getHasCameraPermission());
                invoice.getCameraPermissions().clear();
                return;
            }
            case 11: {
                LeadsListFragment host = (LeadsListFragment) this.target;
                Uri uri = (Uri) obj;
                // A null Uri returns quietly, so the cropper is only started with a chosen image.
                if (uri != null) {
                    host.launchCropper(uri);
                    return;
                }
                return;
            }
            case 12: {
                SignInvoiceActivity activity = (SignInvoiceActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Context applicationContext = activity.getApplicationContext();
                    Intent intent = result.getData();
                    // Missing result data or a missing Uri throws NullPointerException. Otherwise
                    // ParcelWriter.getFilePath turns the Uri into a path string, which is passed
                    // to the upload.
                    Uri data = intent != null ? intent.getData() : null;
                    Objects.requireNonNull(data);
                    activity.uploadInvoiceFile(ParcelWriter.getFilePath(applicationContext, data));
                    return;
                }
                return;
            }
            case 15: {
                DocumentListFragment fragment = (DocumentListFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                // Non-OK results are ignored. On OK the picked Uri must be non-null; it is
                // resolved to a file path, and the multipart body is built before the name check,
                // which may still reject the file.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Context context = fragment.requireContext();
                    Intent resultIntent = result.getData();
                    Uri data = resultIntent != null ? resultIntent.getData() : null;
                    Objects.requireNonNull(data);
                    // The same File serves the name check, the request body, the form part's file
                    // name and the upload intent extra.
                    String path = ParcelWriter.getFilePath(context, data);
                    File file = new File(path);
                    RequestBody body = RequestBody.create(okhttp3.MultipartBody.FORM, file);
                    Context checkContext = fragment.requireContext();
                    // A file whose name fails isDisallowedExtension gets a toast and stops here,
                    // so neither the upload screen nor the save call sees it.
                    if (AppUtilsKt.isDisallowedExtension(checkContext, file.getName())) {
                        Context toastContext = fragment.requireContext();
                        AppUtilsKt.showShortToast(toastContext, "Please check the file name");
                        return;
                    }
                    ProfileDocument panDocument = fragment.getCurrentDocument();
                    String panType = panDocument != null ? panDocument.getType() : null;
                    Objects.requireNonNull(panType);
                    // Stays 0 when getCpDetails() or its id is null, so 0 is what gets sent as
                    // cpId in both the save call and the upload intent.
                    int cpId = 0;
                    // KYC style documents go through the upload screen, all others are uploaded directly
                    if (!StringsKt.equals(panType, "pan", true)) {
                        ProfileDocument aadhaarDocument = fragment.getCurrentDocument();
                        String aadhaarType = aadhaarDocument != null ? aadhaarDocument.getType() : null;
                        Objects.requireNonNull(aadhaarType);
                        if (!StringsKt.equals(aadhaarType, "AADHAAR", true)) {
                            ProfileDocument gstDocument = fragment.getCurrentDocument();
                            String gstType = gstDocument != null ? gstDocument.getType() : null;
                            Objects.requireNonNull(gstType);
                            if (!StringsKt.equals(gstType, "gst", true)) {
                                ProfileDocument incorporationDocument = fragment.getCurrentDocument();
                                String incorporationType = incorporationDocument != null ? incorporationDocument.getType() : null;
                                Objects.requireNonNull(incorporationType);
                                if (!StringsKt.equals(incorporationType, "incorporation", true)) {
                                    ProfileDocument tdsDocument = fragment.getCurrentDocument();
                                    String tdsType = tdsDocument != null ? tdsDocument.getType() : null;
                                    Objects.requireNonNull(tdsType);
                                    if (!StringsKt.equals(tdsType, "tds", true)) {
                                        ProfileDocument reraDocument = fragment.getCurrentDocument();
                                        String reraType = reraDocument != null ? reraDocument.getType() : null;
                                        Objects.requireNonNull(reraType);
                                        if (!StringsKt.equals(reraType, "rera", true)) {
                                            ProfileDocument chequeDocument = fragment.getCurrentDocument();
                                            String chequeType = chequeDocument != null ? chequeDocument.getType() : null;
                                            Objects.requireNonNull(chequeType);
                                            // Unlike the other tests this one uses contains, so
                                            // any type with cheque anywhere in it, in any letter
                                            // case, is routed to the upload screen.
                                            if (!StringsKt.contains(chequeType, "cheque", true)) {
                                                ProfileDocument addressDocument = fragment.getCurrentDocument();
                                                String addressType = addressDocument != null ? addressDocument.getType() : null;
                                                Objects.requireNonNull(addressType);
                                                // Reached only by types outside the list above. The
                                                // address, BUSINESS_CARD and AUTHORIZATION_LETTER
                                                // branches and the final fallback make the same save
                                                // call: document id, cpId, the document, and a form
                                                // part named file carrying the picked file. For
                                                // example, type "Address" is saved straight away.
                                                if (StringsKt.equals(addressType, "address", true)) {
                                                    CpListViewModel viewModel = fragment.getViewModel();
                                                    // With no view model nothing is saved, and the
                                                    // method still returns without opening the upload
                                                    // screen. The document id must be non-null, or
                                                    // NullPointerException is thrown.
                                                    if (viewModel != null) {
                                                        ProfileDocument document = fragment.getCurrentDocument();
                                                        Objects.requireNonNull(document);
                                                        Integer documentId = document.getId();
                                                        Objects.requireNonNull(documentId);
                                                        int documentIdValue = documentId;
                                                        CPDetailsSM details = fragment.getCpDetails();
                                                        if (details != null) {
                                                            Integer detailsId = details.getId();
                                                            if (detailsId != null) {
                                                                cpId = detailsId;
                                                            }
                                                        }
                                                        ProfileDocument uploadDocument = fragment.getCurrentDocument();
                                                        Objects.requireNonNull(uploadDocument);
                                                        viewModel.save(documentIdValue, cpId, uploadDocument,
                                                                okhttp3.MultipartBody.Part.createFormData("file", file.getName(), body));
                                                    }
                                                    return;
                                                }
                                                ProfileDocument businessCardDocument = fragment.getCurrentDocument();
                                                String businessCardType = businessCardDocument != null ? businessCardDocument.getType() : null;
                                                Objects.requireNonNull(businessCardType);
                                                if (StringsKt.equals(businessCardType, "BUSINESS_CARD", true)) {
                                                    CpListViewModel viewModel = fragment.getViewModel();
                                                    if (viewModel != null) {
                                                        ProfileDocument document = fragment.getCurrentDocument();
                                                        Objects.requireNonNull(document);
                                                        Integer documentId = document.getId();
                                                        Objects.requireNonNull(documentId);
                                                        int documentIdValue = documentId;
                                                        CPDetailsSM details = fragment.getCpDetails();
                                                        if (details != null) {
                                                            Integer detailsId = details.getId();
                                                            if (detailsId != null) {
                                                                cpId = detailsId;
                                                            }
                                                        }
                                                        ProfileDocument uploadDocument = fragment.getCurrentDocument();
                                                        Objects.requireNonNull(uploadDocument);
                                                        viewModel.save(documentIdValue, cpId, uploadDocument,
                                                                okhttp3.MultipartBody.Part.createFormData("file", file.getName(), body));
                                                    }
                                                    return;
                                                }
                                                ProfileDocument letterDocument = fragment.getCurrentDocument();
                                                String letterType = letterDocument != null ? letterDocument.getType() : null;
                                                Objects.requireNonNull(letterType);
                                                if (StringsKt.equals(letterType, "AUTHORIZATION_LETTER", true)) {
                                                    CpListViewModel viewModel = fragment.getViewModel();
                                                    if (viewModel != null) {
                                                        ProfileDocument document = fragment.getCurrentDocument();
                                                        Objects.requireNonNull(document);
                                                        Integer documentId = document.getId();
                                                        Objects.requireNonNull(documentId);
                                                        int documentIdValue = documentId;
                                                        CPDetailsSM details = fragment.getCpDetails();
                                                        if (details != null) {
                                                            Integer detailsId = details.getId();
                                                            if (detailsId != null) {
                                                                cpId = detailsId;
                                                            }
                                                        }
                                                        ProfileDocument uploadDocument = fragment.getCurrentDocument();
                                                        Objects.requireNonNull(uploadDocument);
                                                        viewModel.save(documentIdValue, cpId, uploadDocument,
                                                                okhttp3.MultipartBody.Part.createFormData("file", file.getName(), body));
                                                    }
                                                    return;
                                                }
                                                // Any remaining type, for example "PHOTO", is saved
                                                // directly, just like the named ones above.
                                                CpListViewModel viewModel = fragment.getViewModel();
                                                if (viewModel != null) {
                                                    ProfileDocument document = fragment.getCurrentDocument();
                                                    Objects.requireNonNull(document);
                                                    Integer documentId = document.getId();
                                                    Objects.requireNonNull(documentId);
                                                    int documentIdValue = documentId;
                                                    CPDetailsSM details = fragment.getCpDetails();
                                                    if (details != null) {
                                                        Integer detailsId = details.getId();
                                                        if (detailsId != null) {
                                                            cpId = detailsId;
                                                        }
                                                    }
                                                    ProfileDocument uploadDocument = fragment.getCurrentDocument();
                                                    Objects.requireNonNull(uploadDocument);
                                                    viewModel.save(documentIdValue, cpId, uploadDocument,
                                                            okhttp3.MultipartBody.Part.createFormData("file", file.getName(), body));
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only for the listed KYC-style types. The current document, the File
                    // and cpId travel as extras, and the screen is opened through the fragment's
                    // uploadLauncher.
                    Intent uploadIntent = new Intent(fragment.requireActivity(), UploadDocumentActivity.class);
                    uploadIntent.putExtra("profileDocument", fragment.getCurrentDocument());
                    uploadIntent.putExtra("selectedFile", file);
                    CPDetailsSM cpDetails = fragment.getCpDetails();
                    if (cpDetails != null) {
                        Integer id = cpDetails.getId();
                        if (id != null) {
                            cpId = id;
                        }
                    }
                    uploadIntent.putExtra("cpId", cpId);
                    fragment.getUploadLauncher().launch(uploadIntent);
                }
                return;
            }
            case 17: {
                SplashAct splashAct = (SplashAct) this.target;
                ActivityResult result = (ActivityResult) obj;
                int resultCode = result.getResultCode();
                // RESULT_CANCELED closes the splash screen; any other non-OK code returns and
                // leaves it open.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        splashAct.finish();
                        return;
                    }
                    return;
                } else if (AppUtilsKt.isChannelPartner(splashAct)) {
                    ProfileViewModel profileViewModel = splashAct.profileViewModel;
                    if (profileViewModel != null) {
                        profileViewModel.loadProfile();
                        return;
                    } else {
                        throw new UninitializedPropertyAccessException("lateinit property profVm has not been initialized");
                    }
                } else {
                    // Other users go straight to the redirect intent, entering from the bottom,
                    // and the splash is finished so Back does not return to it.
                    splashAct.startActivity(splashAct.getRedirectIntent2());
                    splashAct.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out);
                    splashAct.finish();
                    return;
                }
            }
            default:
                // parseResult converts the result code and data into the Uri array that the web
                // page's file chooser waits for. When no callback is pending, the result is
                // ignored.
                ActivityResult chosen = (ActivityResult) obj;
                android.webkit.ValueCallback<Uri[]> chooserCallback = ((WebviewFragment) this.target).getViewModel().getFilePathCallback();
                if (chooserCallback != null) {
                    chooserCallback.onReceiveValue(android.webkit.WebChromeClient.FileChooserParams.parseResult(chosen.getResultCode(), chosen.getData()));
                }
                return;
        }
    }

    public final void addListener(SourceListener listener) {
        // The target must be a DeferredListenerProxy. Locking on it keeps the source check and
        // both adds together against other code that synchronizes on the same proxy.
        DeferredListenerProxy proxy = (DeferredListenerProxy) this.target;
        synchronized (proxy) {
            // keep the listener so it can be handed on once the real source is available
            if (proxy.source instanceof DisabledListenerSource) {
                proxy.pendingListeners.add(listener);
            }
            // Runs in both cases, so while the source is disabled the listener sits in
            // pendingListeners and is also handed to the disabled source.
            proxy.source.addListener(listener);
        }
    }

    /**
     * Ignores kind: target is the Exception, and obj is the DRM event dispatcher that reports it
     * through drmSessionManagerError.
     */
    public final void accept(Object obj) {
        Exception error = (Exception) this.target;
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError(error);
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0: {
                CurrentLadderFragment fragment = (CurrentLadderFragment) this.target;
                // Calls loadIncentives with 0 and false on every pull; nothing else is reset here.
                fragment.loadIncentives(0, false);
                return;
            }
            case 1: {
                BrokerageDetail detail = (BrokerageDetail) this.target;
                ((SwipeRefreshLayout) detail.findViewById(R.id.swipeHRL)).setRefreshing(true);
                // The spinner is forced on, then the scroll listener and the loading-more flag are
                // reset before page 0 is requested. Pagination therefore restarts from the first
                // page with the current project, year, filter, page size, enquiry and CP ids.
                PaginatingScrollListener scrollListener = detail.getScrollListener();
                if (scrollListener != null) {
                    scrollListener.resetState();
                }
                detail.setLoadingMore(false);
                BrokerageDetailViewModel viewModel = detail.viewModel;
                if (viewModel != null) {
                    detail.requestBrokerageData(viewModel, 0, detail.getProjectId(), detail.getFilteredYear(), detail.isFiltered(), detail.getPageSize(), detail.getEnquiryId(), detail.getCpId());
                    return;
                } else {
                    throw new UninitializedPropertyAccessException("lateinit property viewModel has not been initialized");
                }
            }
            case 2: {
                AmenitiesFragment fragment = (AmenitiesFragment) this.target;
                // Only turns the spinner off; no data is reloaded. A rootView that was never set
                // throws UninitializedPropertyAccessException.
                View view = fragment.rootView;
                if (view == null) {
                    throw new UninitializedPropertyAccessException("lateinit property rootView has not been initialized");
                }
                ((SwipeRefreshLayout) view.findViewById(R.id.swipe_amenities)).setRefreshing(false);
                return;
            }
            default: {
                // Every kind other than 0 to 2 treats target as ActiveProjectActivity. The spinner
                // is forced on, and projectVM applies the current city, region and status filters
                // again.
                ActiveProjectActivity activity = (ActiveProjectActivity) this.target;
                ((SwipeRefreshLayout) activity.findViewById(R.id.swipeHRL)).setRefreshing(true);
                activity.projectVM.applyFilters(activity.getFilterCity(), activity.getFilterRegion(), activity.getFilterStatus());
                return;
            }
        }
    }

    /**
     * Ignores kind and only requires target to be non-null. Turns the Bundle returned by task into
     * a token: registration_id wins, then unregistered. Without either, an error of RST becomes
     * INSTANCE_ID_RESET, any other error text is thrown as is, and a reply with neither token nor
     * error is logged and reported as SERVICE_NOT_AVAILABLE.
     */
    public final Object then(Task task) throws IOException {
        Objects.requireNonNull(this.target);
        Bundle bundle = (Bundle) task.getResult();
        // A null bundle is reported the same way as a reply with no token and no error.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String token = bundle.getString("registration_id");
        // For example, a bundle holding only error=TIMEOUT throws IOException("TIMEOUT"), while
        // one holding unregistered=abc returns abc even if an error is also present.
        if (token == null) {
            token = bundle.getString("unregistered");
            if (token != null) {
                return token;
            }
            String error = bundle.getString("error");
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new IOException(error);
            }
            // The new Throwable only attaches a stack trace to the warning; it is not thrown.
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return token;
    }

    public final void onLocationResult(Object obj) {
        switch (this.kind) {
            case 13: {
                // Kind 13 only asks the response for its settings states; the HomeActivity target
                // is cast but not otherwise used.
                HomeActivity homeActivity = (HomeActivity) this.target;
                LocationSettingsResponse response = (LocationSettingsResponse) obj;
                response.getLocationSettingsStates();
                return;
            }
            default: {
                MeetingDetailActivity activity = (MeetingDetailActivity) this.target;
                Location location = (Location) obj;
                // A null location leaves the stored latitude and longitude unchanged. Otherwise
                // both are stored as decimal strings, so 12.97 becomes "12.97", and then logged.
                if (location != null) {
                    activity.setLatitude(String.valueOf(location.getLatitude()));
                    activity.setLongitude(String.valueOf(location.getLongitude()));
                    Log.e("API_RES:", "getLocation: " + activity.getLatitude() + "  " + activity.getLongitude());
                    return;
                }
                return;
            }
        }
    }

    public final Object execute() {
        // Ignores kind and returns whatever the GuardedOperation target's perform call returns.
        return ((GuardedOperation) this.target).perform();
    }

    public final void invoke(Object obj) {
        switch (this.kind) {
            // Kind 2 delivers the captured MediaMetadata to the listener passed in; every other
            // kind treats target as a cue list and delivers it through onCues.
            case 2: {
                com.google.android.exoplayer2.MediaMetadata value = (com.google.android.exoplayer2.MediaMetadata) this.target;
                com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) obj;
                listener.onMediaMetadataChanged(value);
                return;
            }
            default: {
                List list = (List) this.target;
                ((com.google.android.exoplayer2.Player.Listener) obj).onCues(list);
                return;
            }
        }
    }
}
