/*
 * A Retrofit callback for the save-bank-details request that reports each outcome into the
 * repository's `stateLiveData`. A transport failure posts an error that wraps the throwable. An
 * unsuccessful response posts an error built from the error body text. A successful response is
 * handed to `UiHelpers.postResponse`.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.SaveBankDetailsResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SaveBankDetailsCallback implements Callback<SaveBankDetailsResponse> {
    public final BankDetailsRepository holder;

    public SaveBankDetailsCallback(BankDetailsRepository $receiver) {
        this.holder = $receiver;
    }

    @Override
    public final void onFailure(Call<SaveBankDetailsResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "");
        // `postValue` can be called from a callback thread, and LiveData applies the value on the
        // main thread.
        this.holder.stateLiveData.postValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<SaveBankDetailsResponse> call, Response<SaveBankDetailsResponse> response) {
        if (!ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            androidx.lifecycle.MutableLiveData mutableLiveData = this.holder.stateLiveData;
            ViewState.Companion companion = ViewState.Companion;
            okhttp3.ResponseBody errorBody = response.errorBody();
            String str = null;
            if (errorBody != null) {
                str = ErrorBodies.string(errorBody);
            }
            String str2 = str;
            // A missing error body, or one that yields no text, becomes an empty message rather
            // than null.
            if (str2 == null) {
                str2 = "";
            }
            mutableLiveData.postValue(companion.error1(str2));
        } else {
            UiHelpers.postResponse(response, ViewState.Companion, this.holder.stateLiveData);
        }
    }
}
