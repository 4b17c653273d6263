/*
 * Retrofit callback that turns the outcome of a customer list request into a ViewState posted to
 * the repository's customer LiveData. A failed call posts error with its throwable, an
 * unsuccessful response posts error1 with the error body's text, and a successful response posts
 * success with the parsed body.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import java.io.IOException;

import com.beltenor.brigade.data.models.CustomerListResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomerListCallback implements Callback<CustomerListResponse> {
    public final CustomerRepository presenter;

    public CustomerListCallback(CustomerRepository customerRepository) {
        this.presenter = customerRepository;
    }

    @Override
    public final void onFailure(Call<CustomerListResponse> call, Throwable throwable) {
        this.presenter.getCustomerState().postValue(ViewState.Companion.error(throwable));
    }

    @Override
    public final void onResponse(Call<CustomerListResponse> call, Response<CustomerListResponse> response) {
        // A null response counts as a failure, so response.body() below is reached only with a
        // successful response.
        boolean failed = true;
        if (response != null && response.isSuccessful()) {
            failed = false;
        }
        CustomerRepository customerRepository = this.presenter;
        if (failed) {
            ViewState.Companion companion = ViewState.Companion;
            // With no response or no error body, error1 receives null.
            String str = null;
            if (response != null) {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        str = errorBody.string();
                    } catch (IOException ex) {
                        // If reading the error body fails, the exception is rethrown unchecked and
                        // nothing is posted.
                        throw new RuntimeException(ex);
                    }
                }
            }
            customerRepository.getCustomerState().postValue(companion.error1(str));
            return;
        }
        // postValue may be called from any thread; LiveData hands the value to observers on the
        // main thread.
        MutableLiveData customerList = customerRepository.getCustomerState();
        customerList.postValue(ViewState.Companion.success(response.body()));
    }
}
