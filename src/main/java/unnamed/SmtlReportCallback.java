/*
 * Maps each Retrofit outcome to a ViewState. Failures wrap the Throwable, successful responses go
 * to UiHelpers.postResponse, and any other response posts error1 with the error body text.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that posts the outcome of the report request to viewModel.shareState.
 */
public final class SmtlReportCallback implements Callback<GeneralResponse> {
  /**
   * Its shareState LiveData receives every outcome.
   */
  public final MeetingViewModelState viewModel;

  public SmtlReportCallback(MeetingViewModelState viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onFailure(Call<GeneralResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    viewModel.shareState.postValue(ViewState.Companion.error(t));
  }

  @Override
  public final void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
    if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
      // The return keeps the error path below from also posting.
      UiHelpers.postResponse(response, ViewState.Companion, viewModel.shareState);
      return;
    }
    MutableLiveData<ViewState<GeneralResponse>> viewState = viewModel.shareState;
    ViewState.Companion companion = ViewState.Companion;
    ResponseBody errorBody = response.errorBody();
    // Starts empty so that error1 always gets a non-null string, even when the error body is
    // missing or ErrorBodies.string returns null.
    String str ="";
    if (errorBody != null) {
      String str2 = ErrorBodies.string(errorBody);
      if(str2 != null) {
        str = str2;
      }
    }
    viewState.postValue(companion.error1(str));
  }
}
