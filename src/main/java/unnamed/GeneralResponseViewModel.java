/*
 * Holds one observable LiveData slot that carries ViewState-wrapped GeneralResponse values to
 * observers.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

public final class GeneralResponseViewModel {
    public final MutableLiveData<ViewState<GeneralResponse>> state = new MutableLiveData<>();
}
