/*
 * Turns the outcome of a Retrofit call for the business list into a ViewState and posts it to the
 * presenter's liveData. A transport failure posts an error carrying the thrown cause. An
 * unsuccessful or null response posts an ApiException with the localized unexpected-error message.
 * A successful response posts success. postValue lets these callbacks post from any thread.
 */
package unnamed;

import com.beltenor.brigade.data.ApiException;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.businessList;
import com.beltenor.brigade.data.models.businessListRes;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BusinessListCallback implements Callback<businessListRes> {

    public final BusinessListPresenter presenter;

    public BusinessListCallback(BusinessListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<businessListRes> call, Throwable t) {
        this.presenter.liveData.postValue(ViewState.Companion.error(t));
    }

    @Override
    public void onResponse(Call<businessListRes> call, Response<businessListRes> response)
    {
        // A null response counts as unsuccessful and falls into the error branch.
        boolean isSuccess = false;

        if (response != null) {
            isSuccess = response.isSuccessful();
        }

        ViewState v;

        if (isSuccess){
            businessListRes body = response.body();
            // A null body or null list still posts success, with a null payload, so observers must
            // handle success(null).
            List<businessList> list = body != null ? body.getBusinessList() : null;
            androidx.lifecycle.MutableLiveData liveData = this.presenter.liveData;
            ViewState.Companion companion = ViewState.Companion;
            if (list != null) {
                body = response.body();
                Integer totalRecords = body != null ? body.getTotalRecords() : null;
                // The posted body is a new businessListRes built from only the list and the total
                // count, not the response object itself; the total may be null.
                body = new businessListRes(list, totalRecords);
            } else {
                body = null;
            }

            v = companion.success(body);
            liveData.postValue(v);
        } else {
            androidx.lifecycle.MutableLiveData liveData = this.presenter.liveData;
            ViewState.Companion companion = ViewState.Companion;
            String message = WingmanApp.ServiceLocator.getContext().getString(R.string.un_expected_error);

            v = companion.error(new ApiException(message));
            liveData.postValue(v);
        }
    }
}
