/*
 * Retrofit callback that turns the result of a help-data request into a ViewState and posts it to
 * the holder's helpState LiveData. A successful response posts success with the body. A failure or
 * non-success response posts an error built from the throwable or from the server's error text.
 */
package unnamed;

import okhttp3.ResponseBody;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.HelpData;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HelpCallback implements Callback<HelpData> {
    public final HelpStateHolder stateHolder;

    public HelpCallback(HelpStateHolder helpStateHolder) {
        this.stateHolder = helpStateHolder;
    }

    @Override
    public final void onFailure(Call<HelpData> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // postValue can be called from any thread; observers get the new state later on the main
        // thread.
        this.stateHolder.helpState.postValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<HelpData> call, Response<HelpData> response) {
        String str;
        // The helper receives each parameter name next to its value, as the null checks in
        // onFailure do. Its result picks the branch, and on success the body is posted even if it
        // is null.
        boolean isResponseSuccessful = ViewUtils.isResponseSuccessful(call, "call", response, "response");
        HelpStateHolder helpStateHolder = this.stateHolder;
        if (isResponseSuccessful) {
            helpStateHolder.helpState.postValue(ViewState.Companion.success(response.body()));
            return;
        }
        MutableLiveData helpState = helpStateHolder.helpState;
        ViewState.Companion companion = ViewState.Companion;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            // The error text comes from the error body. When there is no error body, or its text
            // is null, the fixed fallback message is used.
            str = ErrorBodies.string(errorBody);
        } else {
            str = null;
        }
        if (str == null) {
            str = "Something went wrong..";
        }
        helpState.postValue(companion.error1(str));
    }
}
