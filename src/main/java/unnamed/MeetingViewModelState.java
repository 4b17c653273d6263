package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.utils.WingmanApp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State holders of the meetings view model. The request callbacks post each answer into the
 * holder of its request, and MeetingViewModel hands the same holders to its observers.
 */
public final class MeetingViewModelState {
    public final MutableLiveData meetings = new MutableLiveData();
    public final MutableLiveData cancelResult = new MutableLiveData();
    public final MutableLiveData checkinResult = new MutableLiveData();
    public final MutableLiveData checkoutResult = new MutableLiveData();
    /** Meeting list answers. */
    public final MutableLiveData viewState = new MutableLiveData();
    public final MutableLiveData rescheduleResult = new MutableLiveData();
    public final MutableLiveData submitCheckoutResult = new MutableLiveData();
    public final MutableLiveData channelPartners = new MutableLiveData();
    public final MutableLiveData representative = new MutableLiveData();
    public final MutableLiveData profile = new MutableLiveData();
    public final MutableLiveData filterConfig = new MutableLiveData();
    /** The meeting summary report's answer (SmtlReportCallback). */
    public final MutableLiveData shareState = new MutableLiveData();
    public final MutableLiveData teamMembers = new MutableLiveData();
    public final MutableLiveData microMarkets = new MutableLiveData();
    public final MutableLiveData smCpList = new MutableLiveData();
    public final MutableLiveData launchedProjects = new MutableLiveData();
    public final MutableLiveData reraDocuments = new MutableLiveData();
    public final MutableLiveData otpResend = new MutableLiveData();
    public final MutableLiveData smDataState = new MutableLiveData();
    public final MutableLiveData cpListState = new MutableLiveData();
    /** A CP's meeting details, and the feedback questions with their answers. */
    public final MutableLiveData cpDetails = new MutableLiveData();
    public final MutableLiveData questionAnswers = new MutableLiveData();
    /** Marketing activities, feedback questions and the CP update answer of the CP details sheet. */
    public final MutableLiveData marketingActivities = new MutableLiveData();
    public final MutableLiveData questionList = new MutableLiveData();
    public final MutableLiveData cpUpdateResult = new MutableLiveData();
    /** The answers to the meeting questions, submitted. */
    public final MutableLiveData answersSubmitted = new MutableLiveData();
    /** CP categories for the CP detail and CP list filters. */
    public final MutableLiveData<ViewState<List<String>>> cpCategories = new MutableLiveData<>();

    public final void getCpCategories() {
        cpCategories.postValue(ViewState.Companion.loading());
        WingmanApp.ServiceLocator.INSTANCE.headerService().getCpCategories().enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    cpCategories.postValue(ViewState.Companion.success(response.body()));
                } else {
                    cpCategories.postValue(ViewState.Companion.error1(null));
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                cpCategories.postValue(ViewState.Companion.error(t));
            }
        });
    }
}
