/*
 * Turns a Retrofit result into a ViewState set on the view model's state holder. A transport
 * failure becomes an error built from the Throwable. A successful HTTP status becomes success with
 * the body treated as a List. Any other status becomes an error built from the error body text, or
 * from null if there is none. Values are set synchronously with setValue.
 */
package unnamed;

import com.beltenor.brigade.data.models.ViewState;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStateCallback2 implements Callback {
    public final ViewStateViewModel viewModel;

    public ViewStateCallback2(ViewStateViewModel viewStateViewModel) {
        this.viewModel = viewStateViewModel;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.viewModel.state.setValue(ViewState.Companion.error(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            // The raw cast is unchecked, so a body that is not a List throws ClassCastException
            // here.
            this.viewModel.state.setValue(ViewState.Companion.success((List)response.body()));
            return;
        }
        ResponseBody errorBody = response.errorBody();
        String message;
        try {
            // string() reads the whole error body, so it can be read only once.
            message = errorBody != null ? errorBody.string() : null;
        } catch (IOException e) {
            // A read failure escapes the callback as an unchecked exception and no error state is
            // set.
            throw new RuntimeException(e);
        }
        this.viewModel.state.setValue(ViewState.Companion.error1(message));
    }
}
