package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.ViewState;

import java.util.List;

/** A list answer as its screen observes it; ListResponseCallback and ListCallback post into it. */
public final class ListViewModel extends androidx.lifecycle.ViewModel {
    public final MutableLiveData<ViewState<List>> liveData = new MutableLiveData<>();
    public final MutableLiveData<ViewState<List>> listData = liveData;
    public final MutableLiveData<ViewState<List>> listLiveData = liveData;
    public final MutableLiveData<ViewState<List>> listState = liveData;
}
