/*
 * Holds one observable ViewState<GeneralResponse> slot, empty until a value is set on it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

public final class GeneralStateHolder
{
  public final MutableLiveData<ViewState<GeneralResponse>> generalState = new MutableLiveData<>();
}
