package unnamed;

import com.beltenor.brigade.data.models.ViewState;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A raw Callback, so the body is cast to List without any type check.
 */
public final class ListCallback implements Callback {
    public final ListViewModel owner;

    public ListCallback(ListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        bo1.f(call, "call");
        bo1.f(t, "t");
        this.owner.listData.j(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        bo1.f(call, "call");
        bo1.f(response, "response");
        // Any 2xx response posts its body as-is, so a null body becomes a success with null data.
        if (response.isSuccessful()) {
            owner.listData.j(ViewState.Companion.success((List) response.body()));
        } else {
            pg2 listData = owner.listData;
            ViewState.Companion companion = ViewState.Companion;
            pa3 errorBody = response.errorBody();
            // Other statuses post the error body text, or null when there is no error body.
            listData.j(companion.error1((String) (errorBody != null ? errorBody.string() : null)));
        }
    }
}
