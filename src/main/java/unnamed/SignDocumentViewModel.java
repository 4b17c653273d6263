/*
 * Screen state for the document-signing and OTP steps. Each request method sets a loading
 * ViewState, then enqueues a headerService call with a callback given the repository or, for the
 * OTP steps, one of this model's own fields. Most exposed LiveData fields are the very objects
 * held by ResponseStates under different names, so a method writes the holder field and observers
 * watch the alias. Loading is set with setValue, so request methods must be called on the main
 * thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.DigitalSigning;
import com.beltenor.brigade.data.models.EmailOTPVerificationRequest;
import com.beltenor.brigade.data.models.EmailOTPVerificationResponse;
import com.beltenor.brigade.data.models.PreRegistrationOTPVerifyResponse;
import com.beltenor.brigade.data.models.RegisterMobileVerifyOTPRequest;
import com.beltenor.brigade.data.models.ResendOTPRequest;
import com.beltenor.brigade.data.models.ResendOTPResponse;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.LoginResponse;
import com.beltenor.brigade.data.models.OtpEmpResponse;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.ViewState;
import okhttp3.MultipartBody;
import com.beltenor.brigade.utils.WingmanApp;

public final class SignDocumentViewModel extends BaseComponent {
    /**
     * Same object as repository.submitState, which verifyAadhaar sets.
     */
    public final MutableLiveData<ViewState<GeneralResponse>> aadhaarState;
    /**
     * Same object as deleteState, which both agreement upload methods set.
     */
    public final MutableLiveData<ViewState<GeneralResponse>> agreementUploadState;
    /**
     * Same object as profileState, which generateDocument sets.
     */
    public final MutableLiveData<ViewState<ProfileDocument>> documentGenerateState;
    /**
     * Same object as digitalSigningState, which requestSigningDocument sets.
     */
    public final MutableLiveData<ViewState<DigitalSigning>> documentState;
    /**
     * Same object as registrationState; no method here writes it.
     */
    public final MutableLiveData<ViewState<com.beltenor.brigade.data.models.registrationFromMohur>> errorState;
    /**
     * Same object as otpState, which loginWithOtp sets.
     */
    public final MutableLiveData<ViewState<OtpResponse>> otpLoginState;
    /**
     * Same object as otpEmpState; no method here writes it.
     */
    public final MutableLiveData<ViewState<OtpEmpResponse>> profileState;
    /**
     * Same object as loginState, which resendOtp sets.
     */
    public final MutableLiveData<ViewState<LoginResponse>> resendOtpState;
    public final ResponseStates repository;
    /**
     * Same object as uploadState, which checkDocumentSigningStatus sets.
     */
    public final MutableLiveData<ViewState<GeneralResponse>> signingStatusState;
    /**
     * Same object as updateState; no method here writes it.
     */
    public final MutableLiveData<ViewState<GeneralResponse>> verifyState;
    /** OtpVerifyDialogFragment's own code checks and resends, each reply with its HTTP code. */
    public final MutableLiveData<ViewState<EmailOTPVerificationResponse>> emailOtpVerifyState = new MutableLiveData<>();
    /**
     * Filled by resendEmailOTP; unlike the aliased fields, it belongs to this model alone.
     */
    public final MutableLiveData<ViewState<ResendOTPResponse>> emailOtpResendState = new MutableLiveData<>();
    /**
     * Filled by registerWithMobileVerifyOTP; also owned by this model only.
     */
    public final MutableLiveData<ViewState<PreRegistrationOTPVerifyResponse>> mobileOtpVerifyState = new MutableLiveData<>();

    public SignDocumentViewModel() {
        ResponseStates responseStates = new ResponseStates();
        this.repository = responseStates;
        this.otpLoginState = responseStates.otpState;
        this.resendOtpState = responseStates.loginState;
        this.profileState = responseStates.otpEmpState;
        this.aadhaarState = responseStates.submitState;
        this.verifyState = responseStates.updateState;
        this.agreementUploadState = responseStates.deleteState;
        this.documentGenerateState = responseStates.profileState;
        this.documentState = responseStates.digitalSigningState;
        this.signingStatusState = responseStates.uploadState;
        this.errorState = responseStates.registrationState;
    }

    public final void checkDocumentSigningStatus(int i, String str) {
        ResponseStates responseStates = this.repository;
        responseStates.getClass();
        responseStates.uploadState.setValue(ViewState.Companion.loading());
        // The id and string go straight to documentSigningStatus, and the outcome lands in
        // uploadState, seen here as signingStatusState.
        WingmanApp.ServiceLocator.INSTANCE.headerService().documentSigningStatus(i, str).enqueue(new DocumentSigningStatusCallback(responseStates));
    }

    public final void generateDocument(int i) {
        ResponseStates responseStates = this.repository;
        responseStates.profileState.setValue(ViewState.Companion.loading());
        WingmanApp.ServiceLocator.INSTANCE.headerService().generateDocument(i).enqueue(new ProfileDocumentCallback(responseStates));
    }

    public final void loginWithOtp(String str) {
        Intrinsics.checkNotNullParameter(str, "cpOtp");
        ResponseStates responseStates = this.repository;
        responseStates.getClass();
        responseStates.otpState.setValue(ViewState.Companion.loading());
        // Sends "ANDROID" with the code; verifyOTPForEMAIL makes the same call but reports to a
        // different field.
        WingmanApp.ServiceLocator.INSTANCE.headerService().otpLogin("ANDROID", str).enqueue(new OtpResponseCallback(responseStates));
    }

    public final void resendOtp() {
        ResponseStates responseStates = this.repository;
        responseStates.loginState.setValue(ViewState.Companion.loading());
        WingmanApp.ServiceLocator.INSTANCE.headerService().resendOtp().enqueue(new ResendOtpCallback(responseStates));
    }

    public final void uploadSignedAgreement(MultipartBody.Part part) {
        ResponseStates responseStates = this.repository;
        responseStates.getClass();
        responseStates.deleteState.setValue(ViewState.Companion.loading());
        WingmanApp.ServiceLocator.INSTANCE.headerService().uploadSignedAgreement(part).enqueue(new AgreementUploadCallback(responseStates));
    }

    /** Asks the server to open a signing session for the document; the SDK starts from documentState. */
    public final void requestSigningDocument(int id) {
        this.repository.digitalSigningState.setValue(ViewState.Companion.loading());
        WingmanApp.ServiceLocator.INSTANCE.headerService().documentSigning(id).enqueue(new SigningCallback(this.repository));
    }

    /** The document list's upload of a signed agreement picked from storage. */
    public final void uploadSignedAgreement2(MultipartBody.Part part) {
        // Shares state with uploadSignedAgreement, so both uploads show in agreementUploadState.
        uploadSignedAgreement(part);
    }

    /** An e-mail code is checked as the login code is: authenticate with the code as password. */
    public final void verifyOTPForEMAIL(EmailOTPVerificationRequest request) {
        this.emailOtpVerifyState.setValue(ViewState.Companion.loading());
        // The mapper keeps only the reply's code and message and drops the body.
        WingmanApp.ServiceLocator.INSTANCE.headerService().otpLogin("ANDROID", request.getOtp())
                .enqueue(new OtpReplyCallback<>(this.emailOtpVerifyState, (code, message, body) -> new EmailOTPVerificationResponse(code, message)));
    }

    /** A mode-4 code is the one sent for the Aadhaar number typed on the signing screens. */
    public final void registerWithMobileVerifyOTP(RegisterMobileVerifyOTPRequest request) {
        this.mobileOtpVerifyState.setValue(ViewState.Companion.loading());
        // The second argument goes as null, and the response is built from code and message with a
        // null third field.
        WingmanApp.ServiceLocator.INSTANCE.headerService().verifyAadhaarOTP(request.getOtp(), null)
                .enqueue(new OtpReplyCallback<>(this.mobileOtpVerifyState, (code, message, body) -> new PreRegistrationOTPVerifyResponse(code, message, null)));
    }

    /** A fresh e-mail code comes from asking the sign-up e-mail check again. */
    public final void resendEmailOTP(ResendOTPRequest request) {
        this.emailOtpResendState.setValue(ViewState.Companion.loading());
        // The reply becomes a ResendOTPResponse from code and message only.
        WingmanApp.ServiceLocator.INSTANCE.headerService().verifySignupEmail(request.getEmail(), "WINNRE")
                .enqueue(new OtpReplyCallback<>(this.emailOtpResendState, (code, message, body) -> new ResendOTPResponse(code, message)));
    }

    public final void verifyAadhaar(Integer num) {
        ResponseStates responseStates = this.repository;
        responseStates.submitState.setValue(ViewState.Companion.loading());
        WingmanApp.ServiceLocator.INSTANCE.headerService().verifyAadhaar(num).enqueue(new GeneralResponseCallback(responseStates));
    }
}
