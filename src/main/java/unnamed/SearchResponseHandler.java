package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.SMListResponse;
import com.beltenor.brigade.data.models.ViewState;

/** The sales-manager search result; SearchResponseCallback sets it. */
public final class SearchResponseHandler {
    public final MutableLiveData<ViewState<SMListResponse>> state = new MutableLiveData<>();
}
