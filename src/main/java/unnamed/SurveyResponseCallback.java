/*
 * A Retrofit callback that turns the outcome of a paginated survey request into a ViewState on the
 * owning repository's surveyState LiveData. A network failure and an unsuccessful response both
 * become error states, and a successful response becomes a success state that carries the body.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.PaginatedSurveyResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SurveyResponseCallback implements Callback<PaginatedSurveyResponse> {

    public final SurveyRepository owner;

    public SurveyResponseCallback(SurveyRepository surveyRepository) {
        this.owner = surveyRepository;
    }

    @Override
    public final void onFailure(Call<PaginatedSurveyResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.owner.surveyState.setValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<PaginatedSurveyResponse> call, Response<PaginatedSurveyResponse> response) {
        boolean successful = ViewUtils.isResponseSuccessful(call, "call", response, "response");
        SurveyRepository owner = this.owner;
        if (successful) {
            // postValue may be called from any thread and delivers the value later on the main
            // thread, whereas the setValue calls in the other paths must run on the main thread.
            owner.surveyState.postValue(ViewState.Companion.success(response.body()));
            return;
        }
        MutableLiveData<ViewState<PaginatedSurveyResponse>> mutableLiveData2 = owner.surveyState;
        ViewState.Companion companion2 = ViewState.Companion;
        ResponseBody errorBody = response.errorBody();
        // With no error body, the error state is built from null rather than from an empty string.
        String result = null;
        if (errorBody != null) {
            result = ErrorBodies.string(errorBody);
        }
        mutableLiveData2.setValue(companion2.error1(result));
    }
}
