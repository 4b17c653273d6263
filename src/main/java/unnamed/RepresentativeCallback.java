/*
 * Handles two kinds of answer with one raw callback. A representative list is posted to the shared
 * representative state. Any other successful body is taken as the answer to an add. The list for
 * the request's parentId is then fetched again, with a new instance of this callback. HTTP errors
 * and transport failures post an error state.
 */
package unnamed;

import com.beltenor.brigade.data.models.RepresentativeListResponse;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.utils.WingmanApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Representatives of a meeting's channel partner. The list answer goes to the representative
 * state; after a representative is added, the list of that parent is asked for again.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RepresentativeCallback implements Callback {
    public final MeetingViewModelState state;

    public RepresentativeCallback(MeetingViewModelState state) {
        this.state = state;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        if (!response.isSuccessful() || body == null) {
            String error = null;
            // An IOException while reading the error body is ignored, and error stays null.
            try {
                error = response.errorBody() != null ? response.errorBody().string() : null;
            } catch (java.io.IOException ignored) {
            }
            state.representative.postValue(ViewState.Companion.error1(error));
        } else if (body instanceof RepresentativeListResponse) {
            state.representative.postValue(ViewState.Companion.success(body));
        } else {
            // With no parentId query parameter, nothing is posted or requested, so the state keeps
            // its previous value.
            String parentId = call.request().url().queryParameter("parentId");
            if (parentId != null) {
                WingmanApp.ServiceLocator.INSTANCE.getApiService()
                        .getRepresentative(Integer.parseInt(parentId), "CHANNEL_PARTNER").enqueue(new RepresentativeCallback(state));
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        state.representative.postValue(ViewState.Companion.error(t));
    }
}
