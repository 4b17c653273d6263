/*
 * Exposes the state live data and token live data of one CpStateHolder. Registration states reach
 * observers only after RegisterStateMapper has turned them into detail states.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import com.beltenor.brigade.data.models.HappinestLoginResponse;
import com.beltenor.brigade.data.models.ViewState;

public final class CpViewModel extends BaseComponent {
    public final CpStateHolder holder = new CpStateHolder();
    public final MutableLiveData<ViewState<HappinestLoginResponse>> stateLiveData = holder.stateLiveData;
    public final LiveData<ViewState<Object>> detailsLiveData;
    public final MutableLiveData<ViewState<HappinestLoginResponse>> tokenLiveData;

    public CpViewModel() {
        Transformations.map(holder.loadingLiveData, LoadingToSuccessMapper.instance);
        // Transformations.map runs the mapper only while detailsLiveData has an active observer,
        // so the token and id saving inside RegisterStateMapper happens only then.
        this.detailsLiveData = Transformations.map(holder.registerLiveData, RegisterStateMapper.instance);
        this.tokenLiveData = holder.tokenLiveData;
    }
}
