/*
 * Retrofit callback that posts each call's outcome to the repository's liveState with postValue. A
 * successful response posts a success state holding the body, and an unsuccessful or null response
 * posts an error state built from the error body text. A transport failure posts an error state
 * holding the Throwable.
 */
package unnamed;

import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ViewStateCallback5 implements Callback<Object> {
    public final StateRepository stateHolder;

    public ViewStateCallback5(StateRepository stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final void onFailure(Call<Object> call, Throwable t){
        this.stateHolder.liveState.postValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
        if(response != null && response.isSuccessful()) {
            this.stateHolder.liveState.postValue(ViewState.Companion.success(response.body()));
            return;
        }

        // A null response or a missing error body gives an error state with a null message.
        this.stateHolder.liveState.postValue(ViewState.Companion.error1(response == null || response.errorBody() == null ? null : ErrorBodies.string(response.errorBody())));
    }
}
