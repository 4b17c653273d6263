/*
 * Passes the outcome of a Retrofit call into the view model's listState. A transport failure
 * becomes an error state built from the throwable, and an unsuccessful response becomes an error
 * state built from the error body text. A successful response with a list body becomes a success
 * state. Because setValue is LiveData's main-thread setter, these callbacks must be delivered on
 * the main thread.
 */
package unnamed;

import com.beltenor.brigade.data.models.ViewState;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

public final class ViewStateCallback3 implements Callback {
	public final ListViewModel viewModel;

	public ViewStateCallback3(ListViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onFailure(
		Call call, Throwable t) {
		NullChecks.checkParameter(call, "call");
		NullChecks.checkParameter(t, "t");
		this.viewModel.listState
			.setValue(
				ViewState.Companion.error(t));
	}

	@Override
	public final void onResponse(
		Call call, Response response) {
		boolean successful = ViewUtils.isResponseSuccessful(call, "call", response, "response");
		ListViewModel viewModel = this.viewModel;
		if (!successful) {
			MutableLiveData value = viewModel.listState;
			ViewState.Companion companion = ViewState.Companion;
			String errBody;
			ResponseBody errorBody;
			// The error body is read as a string when present. A missing body becomes "" so that
			// error1 never receives null.
			errBody = (
				errorBody = response.errorBody()
			) != null ? ErrorBodies.string(errorBody) : null;

			if (errBody == null) {
				errBody = "";
			}

			value.setValue(companion.error1(errBody));
			return;
		}

		List list;
		// A successful response with a null body leaves listState unchanged.
		if ((list = (List) response.body()) != null) {
			viewModel.listState.setValue(ViewState.Companion.success(list));
		}
	}

}
