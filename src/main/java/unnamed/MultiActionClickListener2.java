/*
 * A single click handler serves many unrelated screens, picked by an action number fixed at
 * construction. For each click it casts owner and payload to the types that action expects and
 * null-checks them. It then does one job: open the video player, check the change-password form
 * and send it, pass a tapped list item to its listener, or show a banner image dialog. Other
 * actions switch a filter sheet to one tab, save a profile address, or request a sign-up e-mail
 * OTP. The only state kept between clicks is the OTP observer used by action 11; everything else
 * is read from views, adapters or view models at click time.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beltenor.brigade.data.models.BannerContent;
import com.beltenor.brigade.data.models.FollowUpCollateral;
import com.beltenor.brigade.data.models.LaunchProjectContent;
import com.beltenor.brigade.data.models.ProjectBrochureData;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.contentModules;
import com.beltenor.brigade.ui.change_password.ChangePasswordActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.brigade.ui.sign_up.SignUpActivity;
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

/**
 * Apart from otpObserver, nothing changes after construction, so one instance can handle repeated
 * clicks; list branches read the holder's adapter position at each click rather than at bind time.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 11 have their own case, and every other value goes
     * to the default meeting branch.
     */
    public final int action;
    /**
     * The object a branch reads or updates (an adapter, activity or fragment), cast to the type
     * the chosen action expects.
     */
    public final Object owner;
    /**
     * Second input to the branch: a view holder, view model, data item, bottom sheet dialog or
     * FilterAdapter, depending on action.
     */
    public final Object payload;
    /**
     * Action 11's e-mail OTP observer, made on the first click that passes validation.
     */
    private SignUpStateObserver otpObserver;

    /**
     * Nothing is checked here; an action paired with the wrong owner or payload type only fails at
     * click time with a ClassCastException.
     */
    public MultiActionClickListener2(int action, Object owner, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Each branch casts owner and payload and passes both to Intrinsics.checkNotNullParameter,
     * which throws if either is null, before doing any work.
     */
    @Override
    public final void onClick(View v) {
        // Sent to the listener in action 2 when the content module has no name, so the listener
        // never gets null.
        final String fallbackName = "";
        // Compared with text lengths in actions 1 and 8 to detect empty input.
        final int zero = 0;
        // Every case ends in return, so no case falls through into the next.
        switch (action) {
            // Starts VideoPlayerActivity from the adapter's context, choosing the video id in
            // adapter.videoIds by the holder's current adapter position.
            case 0: {
                VideoGalleryAdapter adapter = (VideoGalleryAdapter) owner;
                VideoGalleryAdapter.VideoViewHolder holder = (VideoGalleryAdapter.VideoViewHolder) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Context context = adapter.context;
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("VIDEO_ID", adapter.videoIds[holder.getAdapterPosition()]);
                context.startActivity(intent);
                return;
            }
            // Checks the change-password form in a fixed order and stops at the first failure;
            // only when all checks pass is a request sent.
            case 1: {
                ChangePasswordActivity activity = (ChangePasswordActivity) owner;
                ModuleContainer vm = (ModuleContainer) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(vm, "$vm");
                String oldPassword = AppUtilsKt.getTrimmedText((TextInputEditText) activity.findViewById(R.id.oldPasswordET));
                String newPassword = AppUtilsKt.getTrimmedText((TextInputEditText) activity.findViewById(R.id.newPasswordET));
                String confirmPassword = AppUtilsKt.getTrimmedText((TextInputEditText) activity.findViewById(R.id.cnfmPasswordET));
                // Each failing branch sets an error on one TextInputLayout, clears the other two
                // and focuses the offending field, so an error from an earlier click does not
                // linger. Example: old "abc" and new "abc12" pass the empty checks but fail the
                // length check (5 < 6), putting password_length on the new-password layout.
                if (oldPassword.length() == zero) {
                    ((TextInputLayout) activity.findViewById(R.id.newPasswordTIL)).setError(null);
                    ((TextInputLayout) activity.findViewById(R.id.cnfmPasswordTIL)).setError(null);
                    ((TextInputLayout) activity.findViewById(R.id.oldPasswordTIL)).setError("Please enter your Current Password");
                    ((TextInputEditText) activity.findViewById(R.id.oldPasswordET)).requestFocus();
                } else if (newPassword.length() == zero) {
                    ((TextInputLayout) activity.findViewById(R.id.newPasswordTIL)).setError("Please enter your New Password");
                    ((TextInputLayout) activity.findViewById(R.id.cnfmPasswordTIL)).setError(null);
                    ((TextInputLayout) activity.findViewById(R.id.oldPasswordTIL)).setError(null);
                    ((TextInputEditText) activity.findViewById(R.id.newPasswordET)).requestFocus();
                } else if (newPassword.length() < 6) {
                    ((TextInputLayout) activity.findViewById(R.id.newPasswordTIL)).setError(activity.getString(R.string.password_length));
                    ((TextInputLayout) activity.findViewById(R.id.cnfmPasswordTIL)).setError(null);
                    ((TextInputLayout) activity.findViewById(R.id.oldPasswordTIL)).setError(null);
                    ((TextInputEditText) activity.findViewById(R.id.newPasswordET)).requestFocus();
                } else if (confirmPassword.length() == zero) {
                    ((TextInputLayout) activity.findViewById(R.id.newPasswordTIL)).setError(null);
                    ((TextInputLayout) activity.findViewById(R.id.cnfmPasswordTIL)).setError(activity.getString(R.string.re_enter_password));
                    ((TextInputLayout) activity.findViewById(R.id.oldPasswordTIL)).setError(null);
                    ((TextInputEditText) activity.findViewById(R.id.cnfmPasswordET)).requestFocus();
                } else if (!confirmPassword.equals(newPassword)) {
                    ((TextInputLayout) activity.findViewById(R.id.newPasswordTIL)).setError(null);
                    ((TextInputLayout) activity.findViewById(R.id.cnfmPasswordTIL)).setError(activity.getString(R.string.entered_passwords_not_match));
                    ((TextInputLayout) activity.findViewById(R.id.oldPasswordTIL)).setError(null);
                    ((TextInputEditText) activity.findViewById(R.id.cnfmPasswordET)).requestFocus();
                } else if (!AppUtilsKt.isNetworkAvailable(activity)) {
                    ((TextInputLayout) activity.findViewById(R.id.newPasswordTIL)).setError(null);
                    ((TextInputLayout) activity.findViewById(R.id.cnfmPasswordTIL)).setError(null);
                    ((TextInputLayout) activity.findViewById(R.id.oldPasswordTIL)).setError(null);
                    // Offline: all three errors are cleared and a DialogHelper dialog is shown;
                    // nothing is sent.
                    new DialogHelper(activity).show();
                } else {
                    ((TextInputLayout) activity.findViewById(R.id.newPasswordTIL)).setError(null);
                    ((TextInputLayout) activity.findViewById(R.id.cnfmPasswordTIL)).setError(null);
                    ((TextInputLayout) activity.findViewById(R.id.oldPasswordTIL)).setError(null);
                    // The cpId from UserPrefs goes into the request as a string.
                    String cpId = String.valueOf(UserPrefs.getCpId(activity));
                    Intrinsics.checkNotNullParameter(cpId, "cpId");
                    ServiceModule module = vm.module;
                    // getClass() only forces a null check on module before its LiveData is used.
                    module.getClass();
                    // The view state is set to loading before the call is enqueued, so observers
                    // see loading first; ChangePasswordCallback receives the same module.
                    module.liveData.setValue(ViewState.Companion.loading());
                    // Argument order is cpId, then the new password, then the old one.
                    WingmanApp.ServiceLocator.INSTANCE.headerService().changePassword(cpId, newPassword, oldPassword).enqueue(new ChangePasswordCallback(module));
                }
                return;
            }
            // Looks up the content module at the tapped row through the adapter's view model; if
            // the lookup returns null, the click does nothing.
            case 2: {
                VideoListAdapter adapter = (VideoListAdapter) owner;
                VideoListAdapter.VideoViewHolder holder = (VideoListAdapter.VideoViewHolder) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                int adapterPosition = holder.getAdapterPosition();
                contentModules content = adapter.viewModel.getContentModule(adapterPosition);
                if (content != null) {
                    String name = content.getName();
                    if (name == null) {
                        name = fallbackName;
                    }
                    // The listener gets the module's id and its name, or the empty fallback when
                    // the name is null.
                    adapter.listener.onItemClick(content.getId(), name);
                }
                return;
            }
            // Shows the banner image in a dialog that closes on an outside touch; nothing is shown
            // while the activity is finishing, since a dialog cannot be shown on a finishing
            // activity's window.
            case 3: {
                BannerAdapter adapter = (BannerAdapter) owner;
                BannerContent item = (BannerContent) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                String imageUrl = item.getUrl();
                Activity activity = adapter.activity;
                Intrinsics.checkNotNullParameter(activity, "<this>");
                if (!activity.isFinishing()) {
                    Dialog dialog = new Dialog(activity, R.style.PopupDialogCustom);
                    dialog.setContentView(R.layout.show_image_layout);
                    dialog.setCanceledOnTouchOutside(true);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The dialog spans the full window width and its height wraps the content.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    ImageView imgView = dialog.findViewById(R.id.imgId);
                    Intrinsics.checkNotNullExpressionValue(imgView, "idDialog.findViewById(R.id.imgId)");
                    // With a null URL the dialog still appears, and the ImageView keeps whatever
                    // the layout gives it.
                    if (imageUrl != null) {
                        AppUtilsKt.loadDefaultImage(imgView, imageUrl);
                    }
                    dialog.show();
                }
                return;
            }
            // Sends the collateral at the tapped row to onCollateralClick, together with the
            // literal string "item".
            case 4: {
                ShareAdapter adapter = (ShareAdapter) owner;
                ShareAdapter.CollateralHolder holder = (ShareAdapter.CollateralHolder) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                int adapterPosition = holder.getAdapterPosition();
                FollowUpCollateral item = adapter.items.get(adapterPosition);
                adapter.listener.onCollateralClick(item, "item");
                return;
            }
            // Here the FilterAdapter payload only carries the clicked view in its value field;
            // editInvoice is the EditInvoice that hides the keyboard and runs the permission check
            // and picker.
            case 5: {
                InvoiceUploadFragment fragment = (InvoiceUploadFragment) owner;
                FilterAdapter view = (FilterAdapter) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                EditInvoice adapter = fragment.editInvoice;
                AppUtilsKt.hideKeyboard(adapter);
                Object constraintView = view.value;
                Intrinsics.checkNotNullExpressionValue(constraintView, "view");
                // signedView is set before checkPermissionsAndPick runs, so it already holds the
                // clicked view when picking starts.
                fragment.signedView = (View) constraintView;
                // Called with Boolean.FALSE and true.
                adapter.checkPermissionsAndPick(Boolean.FALSE, true);
                // The preview is filled only when signedPoFile is non-empty at click time. The
                // image comes from signedPoUrl.
                if (!Intrinsics.areEqual(fragment.signedPoFile, "")) {
                    ImageView imageView = ((View) view.value).findViewById(R.id.signedPOImg);
                    Intrinsics.checkNotNullExpressionValue(imageView, "view.signedPOImg");
                    AppUtilsKt.loadImage(imageView, fragment.signedPoUrl);
                    ((ImageView) ((View) view.value).findViewById(R.id.signedPOImg)).setVisibility(View.VISIBLE);
                }
                return;
            }
            // Switches the loan filter to the project tab. The list becomes visible, the project
            // tab gets toolbar_color with white text, the product and status tabs go back to the
            // day/night colours, and projectAdapter becomes the list's adapter.
            case 6: {
                LoanFilterFragment fragment = (LoanFilterFragment) owner;
                ProjectFilterAdapter2 projectAdapter = (ProjectFilterAdapter2) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(projectAdapter, "$projectAdapter");
                ((RecyclerView) fragment.findCachedView(R.id.loanFilterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) fragment.findCachedView(R.id.loanProjectCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.toolbar_color));
                ((TextView) fragment.findCachedView(R.id.loanProjectBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.white));
                ((ConstraintLayout) fragment.findCachedView(R.id.loanProductCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.findCachedView(R.id.loanProductBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) fragment.findCachedView(R.id.loanStatusCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.findCachedView(R.id.loanStatusBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_nigh_text_color));
                ((RecyclerView) fragment.findCachedView(R.id.loanFilterRef)).setAdapter(projectAdapter);
                // A new ProjectFilter bound to projectAdapter is made on each click and run with
                // an empty query after the adapter is attached.
                projectAdapter.new ProjectFilter().filter("");
                return;
            }
            // Switches the calendar filter to the status tab: the search, date and percent panels
            // are hidden, the list is shown, status is highlighted and the four other tabs are
            // reset. requireView throws if the fragment has no view at click time.
            case 7: {
                CalendarFilterFragment fragment = (CalendarFilterFragment) owner;
                FilterAdapter view = (FilterAdapter) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$statusAdapter");
                ((SearchView) fragment.requireView().findViewById(R.id.searchET)).setVisibility(View.GONE);
                ((RecyclerView) fragment.requireView().findViewById(R.id.filterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) fragment.requireView().findViewById(R.id.dateLY)).setVisibility(View.GONE);
                ((ConstraintLayout) fragment.requireView().findViewById(R.id.percentLY)).setVisibility(View.GONE);
                ((ConstraintLayout) fragment.requireView().findViewById(R.id.statusCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.toolbar_color));
                ((TextView) fragment.requireView().findViewById(R.id.statusBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.white));
                ((ConstraintLayout) fragment.requireView().findViewById(R.id.companyTypeCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.requireView().findViewById(R.id.companyTypeBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) fragment.requireView().findViewById(R.id.cpCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.requireView().findViewById(R.id.cpBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) fragment.requireView().findViewById(R.id.dateCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.requireView().findViewById(R.id.dateBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) fragment.requireView().findViewById(R.id.categoryCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.requireView().findViewById(R.id.categoryBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_nigh_text_color));
                ((RecyclerView) fragment.requireView().findViewById(R.id.filterRef)).setAdapter((RecyclerView.Adapter) view.value);
                // The list's adapter is whatever the FilterAdapter payload holds in value, cast to
                // RecyclerView.Adapter.
                return;
            }
            // Saves the address typed in the profile bottom sheet. bottomSheetDialogView is read
            // again and checked before each use; if it was never set, the Kotlin helper throws
            // instead of returning null.
            case 8: {
                ProfileActivity activity = (ProfileActivity) owner;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                View bottomSheetDialogView = activity.bottomSheetDialogView;
                if (bottomSheetDialogView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                    throw null;
                }
                String address = CommonUtils.trimmedText((AppCompatEditText) bottomSheetDialogView.findViewById(R.id.editText));
                // A null or empty address clears the field error, shows a please_enter_address
                // toast and puts focus back on the field; the sheet stays open.
                if (address == null || address.length() == zero) {
                    View bottomSheetDialogView2 = activity.bottomSheetDialogView;
                    if (bottomSheetDialogView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                    ((AppCompatEditText) bottomSheetDialogView2.findViewById(R.id.editText)).setError(null);
                    String string = activity.getString(R.string.please_enter_address);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.please_enter_address)");
                    AppUtilsKt.showToast(activity, string);
                    View bottomSheetDialogView3 = activity.bottomSheetDialogView;
                    if (bottomSheetDialogView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                    ((AppCompatEditText) bottomSheetDialogView3.findViewById(R.id.editText)).requestFocus();
                } else {
                    View bottomSheetDialogView4 = activity.bottomSheetDialogView;
                    if (bottomSheetDialogView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                    // The trimmed text is read twice: once through CommonUtils for
                    // setCurrentEditField and once through AppUtilsKt for updateProfileData2 under
                    // FIELD_ADDRESS.
                    activity.setCurrentEditField(CommonUtils.trimmedText((AppCompatEditText) bottomSheetDialogView4.findViewById(R.id.editText)));
                    View bottomSheetDialogView5 = activity.bottomSheetDialogView;
                    if (bottomSheetDialogView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                    AppCompatEditText editTextView = (AppCompatEditText) bottomSheetDialogView5.findViewById(R.id.editText);
                    Intrinsics.checkNotNullExpressionValue(editTextView, "bottomSheetDialogView.editText");
                    String trimmedAddress = AppUtilsKt.getTrimmedText(editTextView);
                    activity.updateProfileData2(activity.FIELD_ADDRESS, trimmedAddress);
                    // The sheet is dismissed only on this non-empty path, after updateProfileData2
                    // returns.
                    dialog.dismiss();
                }
                return;
            }
            // Same pattern as action 4, for brochures: the item at the tapped row goes to
            // onBrochureClick with the string "item".
            case 9: {
                BrochureAdapter adapter = (BrochureAdapter) owner;
                BrochureAdapter.BrochureViewHolder holder = (BrochureAdapter.BrochureViewHolder) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                int adapterPosition = holder.getAdapterPosition();
                ProjectBrochureData item = adapter.items.get(adapterPosition);
                adapter.listener.onBrochureClick(item, "item");
                return;
            }
            // Switches the project-listing sheet to the type tab. Search is hidden and collapsed
            // to its icon, the list is shown, and the date and percent panels are hidden. The type
            // tab is highlighted, and the status, city, config and budget tabs are reset.
            case 10: {
                ProjectListingFilterBottomSheet fragment = (ProjectListingFilterBottomSheet) owner;
                FilterAdapter view = (FilterAdapter) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$typeAdapter");
                ((SearchView) fragment.findCachedView(R.id.searchET)).setVisibility(View.GONE);
                ((SearchView) fragment.findCachedView(R.id.searchET)).setIconified(true);
                ((RecyclerView) fragment.findCachedView(R.id.filterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) fragment.findCachedView(R.id.dateLY)).setVisibility(View.GONE);
                ((ConstraintLayout) fragment.findCachedView(R.id.percentLY)).setVisibility(View.GONE);
                ((ConstraintLayout) fragment.findCachedView(R.id.typeCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.toolbar_color));
                ((TextView) fragment.findCachedView(R.id.typeBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.white));
                ((ConstraintLayout) fragment.findCachedView(R.id.statusCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.findCachedView(R.id.statusBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) fragment.findCachedView(R.id.statusCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.findCachedView(R.id.statusBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) fragment.findCachedView(R.id.cityCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.findCachedView(R.id.cityBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) fragment.findCachedView(R.id.configCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.findCachedView(R.id.configBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) fragment.findCachedView(R.id.budgetCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.findCachedView(R.id.budgetBtn)).setTextColor(ThemeColors.colorResolver.resolve(fragment.requireContext(), R.color.day_nigh_text_color));
                ((RecyclerView) fragment.findCachedView(R.id.filterRef)).setAdapter((RecyclerView.Adapter) view.value);
                // view.value must be a ConstraintFilterAdapter here, since it serves both as the
                // list's adapter and as the owner of the new ConstraintFilter run with an empty
                // query.
                ConstraintFilterAdapter view2 = (ConstraintFilterAdapter) view.value;
                view2.getClass();
                view2.new ConstraintFilter().filter("");
                return;
            }
            // Requests an e-mail OTP only while the e-mail is unverified; once it is verified, the
            // click does nothing.
            case 11: {
                SignUpActivity activity = (SignUpActivity) owner;
                SignUpViewModel vm = (SignUpViewModel) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(vm, "$vm");
                if (!activity.isEmailVerified()) {
                    EditText editText = (EditText) activity.getCachedView(R.id.et_email);
                    Intrinsics.checkNotNullExpressionValue(editText, "et_email");
                    // isValidEmail is given the EditText itself, and the text is read again from
                    // the field for requestOtp.
                    if (AppUtilsKt.isValidEmail(editText)) {
                        // The EmailOTPRequested event is tracked before the request, on every
                        // click with a valid e-mail.
                        WebEngageTracker.trackEvent("EmailOTPRequested");
                        vm.requestOtp(((EditText) activity.getCachedView(R.id.et_email)).getText().toString());
                        // The observer is added after the request is issued; a later click
                        // observes with the same one, which LiveData ignores.
                        if (otpObserver == null) {
                            otpObserver = new SignUpStateObserver(activity, 1);
                        }
                        vm.getOtpState().observe(activity, otpObserver);
                    } else {
                        // An invalid e-mail shows a short toast through the application context,
                        // and no OTP is requested or observed.
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        AppUtilsKt.showShortToast(applicationContext, "Please enter a valid Email Id");
                    }
                }
                return;
            }
            default: {
                // Reached by any action outside 0 to 11, so such values must come with a
                // MeetingProjectListAdapter and a LaunchProjectContent.
                MeetingProjectListAdapter adapter = (MeetingProjectListAdapter) owner;
                LaunchProjectContent meeting = (LaunchProjectContent) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(meeting, "$meeting");
                // The whole LaunchProjectContent is passed to listener.invoke; nothing else is
                // read from it here.
                adapter.listener.invoke(meeting);
                return;
            }
        }
    }
}
