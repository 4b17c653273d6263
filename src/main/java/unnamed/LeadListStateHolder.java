/*
 * Holds one observable LiveData slot whose value is the lead list wrapped in a ViewState.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.LeadList;
import com.beltenor.brigade.data.models.ViewState;

public final class LeadListStateHolder {
    public final MutableLiveData<ViewState<LeadList>> leads = new MutableLiveData<>();
}
