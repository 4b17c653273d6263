package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.ViewState;

import java.util.List;

/** A list answer as its screen observes it; ViewStateCallback2 sets it. */
public final class ViewStateViewModel extends androidx.lifecycle.ViewModel {
    public final MutableLiveData<ViewState<List>> state = new MutableLiveData<>();
}
