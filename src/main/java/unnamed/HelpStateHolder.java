/*
 * Holds one observable help-data view state that code can post to and observers can watch.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.HelpData;
import com.beltenor.brigade.data.models.ViewState;

public final class HelpStateHolder {
    public final MutableLiveData<ViewState<HelpData>> helpState = new MutableLiveData<>();
}
