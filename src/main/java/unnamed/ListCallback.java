/*
 * Retrofit callback that reports the outcome of a list request into the owner's listData LiveData
 * as a ViewState. A failed call posts error(t). A non-successful response posts error1 with the
 * error body text from ErrorBodies.string, or null when there is no error body.
 */
package unnamed;

import okhttp3.ResponseBody;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ViewState;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ListCallback implements Callback {
    public final ListViewModel owner;

    public ListCallback(ListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.owner.listData.postValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            // The body is not null-checked here, so a successful response with no body posts
            // success(null).
            owner.listData.postValue(ViewState.Companion.success((List) response.body()));
        } else {
            MutableLiveData listData = owner.listData;
            ViewState.Companion companion = ViewState.Companion;
            ResponseBody errorBody = response.errorBody();
            listData.postValue(companion.error1(errorBody != null ? ErrorBodies.string(errorBody) : null));
        }
    }
}
