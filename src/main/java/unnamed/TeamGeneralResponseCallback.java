/*
 * Retrofit callback that turns the result of a general-response call into a ViewState posted to
 * the view model's generalState. A network failure posts an error with the throwable. A successful
 * HTTP response posts success with its body. Any other response posts an error carrying the error
 * body text.
 */
package unnamed;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeamGeneralResponseCallback implements Callback<GeneralResponse> {
    public final TeamViewModel viewModel;

    public TeamGeneralResponseCallback(TeamViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<GeneralResponse> call, Throwable t) {
        // postValue can be called from any thread and delivers the value on the main thread.
        this.viewModel.generalState.postValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        // A null response counts as unsuccessful and takes the error path with a null message.
        boolean successful = (response != null ? response.isSuccessful() : false) ? true : false;

        if (successful) {
            if (response != null) {
                GeneralResponse body = response.body();
                // A successful response with no body posts nothing, so observers keep their
                // previous state.
                if (body != null)
                    this.viewModel.generalState.postValue(ViewState.Companion.success(body));
            }

        } else {
            String errorBodyString = null;
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            if (errorBody != null) {
                try {
                    // string() reads the whole error body. An IOException while reading is
                    // rethrown unchecked, and then no state is posted.
                    errorBodyString = errorBody.string();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            this.viewModel.generalState.postValue(ViewState.Companion.error1(errorBodyString));
        }

    }
}
