package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

public final class CpViewModel extends BaseComponent {
    public final CpStateHolder holder = new CpStateHolder();
    public final MutableLiveData stateLiveData = holder.stateLiveData;
    public final LiveData detailsLiveData;
    public final MutableLiveData tokenLiveData;

    public CpViewModel() {
        Transformations.map(holder.loadingLiveData, LoadingToSuccessMapper.instance);
        // Mapping registration states also stores the token and cp id as a side effect.
        this.detailsLiveData = Transformations.map(holder.registerLiveData, RegisterStateMapper.instance);
        this.tokenLiveData = holder.tokenLiveData;
    }
}
