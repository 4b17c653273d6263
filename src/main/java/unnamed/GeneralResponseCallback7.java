/*
 * Retrofit callback that writes the outcome of an invoice download request into the view model's
 * invoice download state. A successful response is handed to UiHelpers.postResponse, while
 * transport failures and unsuccessful responses become error states.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GeneralResponseCallback7 implements Callback<GeneralResponse> {
    public final InvoiceViewModel viewModel;

    public GeneralResponseCallback7(InvoiceViewModel invoiceViewModel) {
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final void onFailure(Call<GeneralResponse> call, Throwable th) {
        // Uses setValue rather than postValue, so this must run on the main thread.
        this.viewModel.getInvoiceDownloadState().setValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        if (response != null && response.isSuccessful()) {
            MutableLiveData<ViewState<GeneralResponse>> liveData = this.viewModel.getInvoiceDownloadState();
            UiHelpers.postResponse(response, ViewState.Companion, liveData);
        } else {
            MutableLiveData liveData = this.viewModel.getInvoiceDownloadState();
            ViewState.Companion companion = ViewState.Companion;
            ResponseBody errorBody;
            String message;
            // A null response or a missing error body gives an error state with a null message
            // instead of throwing.
            if (response != null && (errorBody = response.errorBody()) != null) {
                message = ErrorBodies.string(errorBody);
            } else {
                message = null;
            }
            liveData.setValue(companion.error1(message));
        }
    }
}
