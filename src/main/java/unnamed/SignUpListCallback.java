/*
 * Retrofit callback that reports the outcome of a sign-up list request through the repository's
 * state LiveData. A success carries the body as a list of strings, and a failure carries either
 * the throwable or the error body text.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ViewState;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignUpListCallback implements Callback {
    public final SignUpRepository repository;

    public SignUpListCallback(SignUpRepository signUpRepository) {
        this.repository = signUpRepository;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // LiveData requires setValue to be called on the main thread, whereas the success branch
        // uses postValue, which may be called from any thread.
        this.repository.state.setValue(ViewState.Companion.error(t));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            this.repository.state.postValue(ViewState.Companion.success((List<String>) response.body()));
            return;
        }
        MutableLiveData mutableLiveData = this.repository.state;
        ViewState.Companion companion = ViewState.Companion;
        ResponseBody errorBody = response.errorBody();
        // When the response has no error body, error1 receives null.
        mutableLiveData.setValue(companion.error1(errorBody != null ? ErrorBodies.string(errorBody) : null));
    }
}
