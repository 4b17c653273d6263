package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

/** The outcome of one general request; GeneralResponseCallback6 posts into it. */
public final class ResponseRepository {
    public final MutableLiveData<ViewState<GeneralResponse>> result = new MutableLiveData<>();
}
