/*
 * Retrofit callback that turns the result of a profile document request into a ViewState posted to
 * the view model's document-details LiveData. A network failure carries the Throwable, a
 * successful response carries the body, and any other response carries the error body text.
 */
package unnamed;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public final class ProfileDocumentDetailsCallback implements Callback<ProfileDocument> {
  public final ProfileViewModel viewModel;

  public ProfileDocumentDetailsCallback(ProfileViewModel profileViewModel) {
    viewModel = profileViewModel;
  }

  @Override
  public final void onFailure(Call<ProfileDocument> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    // postValue is used because it may be called from any thread.
    viewModel.getDocumentDetailsData().postValue(ViewState.Companion.error(t));
  }

  @Override
  public final void onResponse(Call<ProfileDocument> call, Response<ProfileDocument> response) {
    if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
      MutableLiveData<ViewState<ProfileDocument>> successState = viewModel.getDocumentDetailsData();
      ViewState.Companion companion = ViewState.Companion;
      ProfileDocument body = response.body();
      // A successful response with a null body throws here instead of posting success.
      Intrinsics.checkNotNull(body);
      successState.postValue(companion.success(body));
      return;
    }
    MutableLiveData<ViewState<ProfileDocument>> errorState = viewModel.getDocumentDetailsData();
    ViewState.Companion companion2 = ViewState.Companion;
    ResponseBody errorBody = response.errorBody();
    // When there is no error body, error1 receives null, whereas SmtlReportCallback passes an
    // empty string in that case.
    errorState.postValue(companion2.error1(errorBody != null ? ErrorBodies.string(errorBody) : null));
  }
}
