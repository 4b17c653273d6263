/*
 * Turns the outcome of a customer list request into a ViewState on the repository's shared state
 * LiveData. A successful response becomes a success state carrying the body. An unsuccessful or
 * missing response, or a transport failure, becomes an error state.
 */
package unnamed;

import com.beltenor.brigade.data.models.CustomersListResponse;
import com.beltenor.brigade.data.models.ViewState;

import java.io.IOException;

import androidx.lifecycle.MutableLiveData;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomersCallback implements Callback<CustomersListResponse> {
  public final CustomerRepository presenter;

  public CustomersCallback(CustomerRepository presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onResponse(Call<CustomersListResponse> call, Response<CustomersListResponse> response) {
    if (response != null && response.isSuccessful()) {
      presenter.state.postValue((ViewState) ViewState.Companion.success(response.body()));
    } else {
      MutableLiveData state = presenter.state;
      ViewState.Companion companion = ViewState.Companion;
      ResponseBody errorBody;
      // A null response is handled like an unsuccessful one, giving an error with null text.
      if (response != null) {
        errorBody = response.errorBody();
      } else {
        errorBody = null;
      }

      String errorText;
      if (errorBody != null) {
        try {
          errorText = errorBody.string();
        } catch (IOException ex) {
          // A failure while reading the error body escapes as an unchecked exception instead of
          // becoming an error state.
          throw new RuntimeException(ex);
        }
      } else {
        errorText = null;
      }

      state.setValue(companion.error1(errorText));
    }
  }

  @Override
  public final void onFailure(Call<CustomersListResponse> call, Throwable t) {
    presenter.state.setValue(ViewState.Companion.error(t));
  }
}
