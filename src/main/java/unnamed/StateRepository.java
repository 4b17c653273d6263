package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.ViewState;

/** The outcome of one request; ViewStateCallback5 posts into it. */
public final class StateRepository {
    public final MutableLiveData<ViewState<Object>> liveState = new MutableLiveData<>();
}
