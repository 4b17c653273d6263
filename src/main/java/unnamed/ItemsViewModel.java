package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.ViewState;

import java.util.List;

/** A list of items as its screen observes it; ViewStateCallback sets it. */
public final class ItemsViewModel extends androidx.lifecycle.ViewModel {
    public final MutableLiveData<ViewState<List>> itemsState = new MutableLiveData<>();
}
