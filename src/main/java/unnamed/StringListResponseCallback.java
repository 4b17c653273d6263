/*
 * Posts the result of a call returning a list of strings to the view model's listLiveData as a
 * ViewState. A success posts the list body, a failure posts the throwable, and any other response
 * posts the error body text.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.ViewState;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StringListResponseCallback implements Callback<ArrayList<String>> {
    public final ListViewModel viewModel;

    public StringListResponseCallback(ListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<ArrayList<String>> call, Throwable t) {
        viewModel.listLiveData.postValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<ArrayList<String>> call, Response<ArrayList<String>> response) {
        // An empty list is still a success and is posted as that empty list.
        if (response != null && response.isSuccessful()) {
            viewModel.listLiveData.postValue(ViewState.Companion.success(response.body()));
        } else {
            MutableLiveData liveData = viewModel.listLiveData;
            ViewState.Companion companion = ViewState.Companion;
            String str = null;
            // With no response or no error body, the error is posted with a null message.
            ResponseBody errorBody = (response == null) ? null : response.errorBody();
            if (errorBody != null) str = ErrorBodies.string(errorBody);
            liveData.postValue(companion.error1(str));
        }
    }
}
