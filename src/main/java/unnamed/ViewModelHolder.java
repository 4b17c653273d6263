package unnamed;

import androidx.lifecycle.MutableLiveData;
/**
 * Exposes the three live data fields of its own LocationState instance.
 */
public final class ViewModelHolder extends BaseComponent {
    public final LocationState source = new LocationState();
    public final MutableLiveData loadingState = source.loading;
    public final MutableLiveData errorState = source.error;
    public final MutableLiveData dataState = source.data;
}
