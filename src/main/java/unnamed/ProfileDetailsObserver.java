/*
 * Observes ViewState updates and applies them to a ProfileActivity, with mode choosing one of two
 * handlers. Mode 0 handles the profile data. It shows the activity's loading dialog while loading,
 * and on error dismisses it and shows any error text. On success it stores the data and fills the
 * name, phone, email, address, company and website views. Any other mode handles a profile update
 * response. On success it reloads the profile data and saves the edited value to preferences
 * according to the returned field name. It then shows a pending or approved marker based on the
 * returned status.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltenor.brigade.data.models.ProfileDataResponse;
import com.beltenor.brigade.data.models.ProfileUpdateData;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class ProfileDetailsObserver implements LiveDataObserver {
    /**
     * 0 selects the profile data handler; any other value selects the update handler.
     */
    public final int mode;
    public final ProfileActivity activity;

    public ProfileDetailsObserver(ProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg){
        Status status;
        ProfileActivity this$0 = this.activity;
        switch (this.mode){
            case 0: {
                ViewState<ProfileDataResponse> result = (ViewState<ProfileDataResponse>) arg;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                status = result == null ? null : result.getStatus();
                // As the case bodies show, 1 handles errors, 2 loading and 3 success; a null
                // result or status gives -1, which matches no case, so nothing happens.
                switch (status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS)) {
                    case 1:
                        // A toast appears only for a non-empty error message, while the dialog is
                        // dismissed either way.
                        if(!(result.getError() == null || result.getError().length() == 0))
                            if(result.getError() != null) AppUtilsKt.showToast(this$0, result.getError());

                        Dialog loadingDialog = this$0.getLoadingDialog();
                        if(loadingDialog != null) loadingDialog.dismiss();
                        break;
                    case 3:
                        Dialog loadingDialog2 = this$0.getLoadingDialog();
                        if(loadingDialog2 != null) loadingDialog2.dismiss();
                        // The data, possibly null, is stored on the activity before the views are
                        // filled.
                        this$0.setProfileData(result.getData());
                        String str = "";
                        // Each view falls back to the empty string when the data, its parent CP
                        // master or the value itself is null.
                        ProfileDataResponse data = result.getData();
                        ((TextView)this$0.findViewById(R.id.tv_user_name_profile)).setText(data == null || data.getName() == null ? str : data.getName());
                        ((TextView)this$0.findViewById(R.id.contactNoTV)).setText(data == null || data.getMobileNumber() == null ? str : data.getMobileNumber());
                        ((TextView)this$0.findViewById(R.id.profileEmailTV)).setText(data == null || data.getEmail() == null ? str : data.getEmail());
                        ((TextView)this$0.findViewById(R.id.et_billing_address)).setText(data == null || data.getParentCPMaster() == null || data.getParentCPMaster().getAddress() == null ? str : data.getParentCPMaster().getAddress());
                        ((TextView)this$0.findViewById(R.id.et_company_name_profile)).setText(data == null || data.getParentCPMaster() == null || data.getParentCPMaster().getCompanyName() == null ? str : data.getParentCPMaster().getCompanyName());
                        ((TextView)this$0.findViewById(R.id.companyWebTV)).setText(data == null || data.getParentCPMaster() == null || data.getParentCPMaster().getWebsite() == null ? str : data.getParentCPMaster().getWebsite());
                        break;
                    case 2:
                        Dialog loadingDialog3 = this$0.getLoadingDialog();
                        if(loadingDialog3 != null) loadingDialog3.show();
                        break;
                }
                break;
            }
            default: {
                // The error and loading cases below behave exactly like those of mode 0.
                ViewState<ProfileUpdateData> result = (ViewState<ProfileUpdateData>) arg;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                status = result == null ? null : result.getStatus();
                switch (status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS)) {
                    case 1:
                        if(!(result.getError() == null || result.getError().length() == 0))
                            if(result.getError() != null) AppUtilsKt.showToast(this$0, result.getError());

                        Dialog loadingDialog = this$0.getLoadingDialog();
                        if(loadingDialog != null) loadingDialog.dismiss();
                        break;
                    case 3:
                        Dialog loadingDialog2 = this$0.getLoadingDialog();
                        if(loadingDialog2 != null) loadingDialog2.dismiss();
                        // Channel partners reload the CP list and others the CP profile; the
                        // profile itself is reloaded in both cases.
                        if(AppUtilsKt.isChannelPartner(this$0)) this$0.getProfVm().loadCpList();
                        else this$0.getProfVm().loadCpProfile();
                        this$0.getProfVm().loadProfile();
                        AppUtilsKt.showToast(this$0, "Your request has been submitted successfully for approval");
                        Object body = result.getData();
                        // The returned field name picks which view shows the status and which
                        // preference stores the edit; a null body gives a null field, which
                        // matches only a compared key that is also null.
                        final String field = (body != null ? ((ProfileUpdateData) body).getField() : null);
                        TextView textView = null;
                        ImageView imageView = null;
                        // Only this branch sets textView; it makes the name and company views
                        // unfocusable and moves focus to the status label.
                        if(Intrinsics.areEqual(field, this$0.getActiveEditKey())) {
                            textView = (TextView)this$0.findViewById(R.id.tv_name_status);
                            ((TextView)this$0.findViewById(R.id.et_company_name_profile)).setFocusable(false);
                            ((TextView)this$0.findViewById(R.id.tv_user_name_profile)).setFocusable(false);
                            ((TextView)this$0.findViewById(R.id.tv_user_name_profile)).setEnabled(false);
                            ((TextView)this$0.findViewById(R.id.tv_name_status)).requestFocus();
                            ((TextView)this$0.findViewById(R.id.tv_name_status)).setText(this$0.getString(R.string.profile_requested));
                            // Stores the current edit value through ProfilePrefs under the name
                            // field.
                            ProfilePrefs.saveNameField(this$0, this$0.getCurrentEditField());
                        } else if(Intrinsics.areEqual(field, this$0.FIELD_ADDRESS)) {
                            imageView = (ImageView)this$0.findViewById(R.id.addressReqIV);
                            ProfilePrefs.saveAddressField(this$0, this$0.getCurrentEditField());
                        } else if(Intrinsics.areEqual(field, this$0.getFIELD_PHONE())) {
                            // The phone, email, company name, micro market and company branches
                            // all use the same addressReqIV marker as the address branch.
                            imageView = (ImageView)this$0.findViewById(R.id.addressReqIV);
                            ProfilePrefs.savePhoneField(this$0, this$0.getCurrentEditField());
                        } else if(Intrinsics.areEqual(field, this$0.getFIELD_EMAIL())) {
                            imageView = (ImageView)this$0.findViewById(R.id.addressReqIV);
                            ProfilePrefs.saveEmailField(this$0, this$0.getCurrentEditField());
                        } else if(Intrinsics.areEqual(field, this$0.getFIELD_COMPANY_NAME())) {
                            imageView = (ImageView)this$0.findViewById(R.id.addressReqIV);
                            ProfilePrefs.saveCompanyNameField(this$0, this$0.getCurrentEditField());
                        } else if(Intrinsics.areEqual(field,this$0.FIELD_MICRO_MARKET)) {
                            imageView = (ImageView)this$0.findViewById(R.id.addressReqIV);
                            ProfilePrefs.saveMicroMarketField(this$0, this$0.getCurrentEditField());
                        } else if(Intrinsics.areEqual(field, this$0.FIELD_COMPANY)) {
                            imageView = (ImageView)this$0.findViewById(R.id.addressReqIV);
                            String company = this$0.getCurrentEditField();
                            Intrinsics.checkNotNullParameter(company, "company");
                            // The company value is written straight to the
                            // user_data preferences under "company", and a null currentEditField
                            // throws before the write.
                            SharedPreferences.Editor edit = this$0.getSharedPreferences(this$0.getString(R.string.user_data), Context.MODE_PRIVATE).edit();
                            edit.putString("company", company);
                            edit.apply();
                        }
                        // PENDING shows the marker and the requested text, APPROVED hides the
                        // marker and restores the edit text, and any other status, including a
                        // null body, only hides the marker.
                        if(Intrinsics.areEqual(body != null ? ((ProfileUpdateData) body).getStatus() : null, "PENDING")) {
                            if(imageView != null) imageView.setVisibility(View.VISIBLE);

                            if(textView != null) textView.setText(this$0.getResources().getString(R.string.profile_requested));
                        } else {
                            if(!Intrinsics.areEqual(body != null ? ((ProfileUpdateData) body).getStatus() : null, "APPROVED")) {
                                if(imageView != null) imageView.setVisibility(View.GONE);
                                break;
                            }
                            if(imageView != null) imageView.setVisibility(View.GONE);

                            if(textView != null) textView.setText(this$0.getResources().getString(R.string.profile_edit));
                        }
                        break;
                    // Loading shows the dialog, which the error and success cases dismiss.
                    case 2:
                        Dialog loadingDialog3 = this$0.getLoadingDialog();
                        if(loadingDialog3 != null) loadingDialog3.show();
                        break;
                }
            }
        }
    }
}
