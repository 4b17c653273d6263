/*
 * Feeds the result of a string-list network call into the repository's result holder as a view
 * state. Successful data goes through the shared response helper, error responses become an error
 * message, and transport failures become an error built from the throwable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ViewState;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BrokerTypesCallback implements Callback<java.util.ArrayList<java.lang.String>> {
    public final BankDetailsRepository viewModel;


    public BrokerTypesCallback(BankDetailsRepository repository) {
        this.viewModel = repository;
    }

    @Override
    public final void onResponse(Call<ArrayList<String>> call, Response<ArrayList<String>> response) {
        if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            UiHelpers.postResponse(response, ViewState.Companion, viewModel.result);
        } else {
            // An error response with no body, or whose body yields null text, reports an empty
            // message rather than null.
            String message = response.errorBody() != null ? ErrorBodies.string(response.errorBody()) : null;
            viewModel.result.setValue(ViewState.Companion.error1(message == null ? "" : message));

        }

    }


    @Override
    public final void onFailure(Call<ArrayList<String>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");

        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.result.setValue(ViewState.Companion.error(t));

    }

}
