/*
 * Starts OTP verification and regeneration requests and exposes their results as LiveData; each
 * call posts a loading state, then enqueues a request whose callback is given the repository
 * holding those LiveData objects.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.utils.WingmanApp;

public final class OtpViewModel extends BaseComponent {
    public final BrokerageViewModel repository = new BrokerageViewModel();
    public final MutableLiveData<ViewState<GeneralResponse>> generateOtpState;
    public final MutableLiveData<ViewState<kotlin.Unit>> verifyOtpState;
    public final MutableLiveData<ViewState<kotlin.Unit>> resendOtpState;

    public OtpViewModel() {
        // These fields point at the repository's own LiveData objects, so observers of this view
        // model see whatever the callbacks post to the repository.
        this.generateOtpState = this.repository.generalResponse;
        this.verifyOtpState = this.repository.stateTwo;
        this.resendOtpState = this.repository.stateOne;
    }

    public final void verifyOtp2(int otp, String phone) {
        BrokerageViewModel repository = this.repository;
        // Posted first so observers see a loading state while the request is in flight.
        repository.stateTwo.postValue(ViewState.Companion.loading());
        WingmanApp.ServiceLocator.INSTANCE.getApiService().verifyOtp(otp, phone).enqueue(new VerifyOtpCallback(repository));
    }

    public final void regenerateOtp(int qid) {
        BrokerageViewModel repository = this.repository;
        repository.stateOne.postValue(ViewState.Companion.loading());
        WingmanApp.ServiceLocator.INSTANCE.getApiService().reGenerateOtp(qid).enqueue(new RegenerateOtpCallback(repository));
    }
}
