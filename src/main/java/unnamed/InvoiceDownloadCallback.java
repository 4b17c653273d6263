/*
 * Turns the outcome of an invoice download call into a ViewState posted on the view model's
 * invoice download live data. A success posts the body, a transport failure posts the throwable,
 * and any other response posts the error body text.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InvoiceDownloadCallback implements Callback<GeneralResponse> {
    public final InvoiceViewModel viewModel;

    public InvoiceDownloadCallback(InvoiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<GeneralResponse> call, Throwable t) {
        // postValue lets this run on whatever thread Retrofit calls back on, and observers receive
        // the value on the main thread.
        viewModel.getInvoiceDownloadState().postValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        if (response != null && response.isSuccessful()) {
            viewModel.getInvoiceDownloadState().postValue(ViewState.Companion.success(response.body()));
        } else {
            MutableLiveData mutableLiveData = viewModel.getInvoiceDownloadState();
            ViewState.Companion companion = ViewState.Companion;
            String str = null;
            // A null response or a missing error body still posts an error, with a null message.
            ResponseBody errorBody = response == null ? null : response.errorBody();
            if (errorBody != null) {
                str = ErrorBodies.string(errorBody);
            }
            mutableLiveData.postValue(companion.error1(str));
        }
    }
}
