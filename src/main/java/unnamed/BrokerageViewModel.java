/*
 * Holds three MutableLiveData streams of ViewState, one carrying a GeneralResponse and two
 * carrying only Unit, for observers to watch separately.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

public final class BrokerageViewModel {

    public final MutableLiveData<ViewState<GeneralResponse>> generalResponse = new MutableLiveData<>();
    public final MutableLiveData<ViewState<Unit>> stateOne = new MutableLiveData<>();
    public final MutableLiveData<ViewState<Unit>> stateTwo = new MutableLiveData<>();

}
