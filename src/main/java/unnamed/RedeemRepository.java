package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.ViewState;

/** The outcome of a points redemption; RedeemCallback sets it. */
public final class RedeemRepository {
    public final MutableLiveData<ViewState<Object>> summaryResponse = new MutableLiveData<>();
}
