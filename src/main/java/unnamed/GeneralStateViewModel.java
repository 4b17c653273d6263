/*
 * Builds its own GeneralStateHolder and exposes that holder's generalState LiveData as the very
 * same object, so observers here see every value the holder sets; no request starts from this
 * class.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

public final class GeneralStateViewModel extends BaseComponent {
    public final MutableLiveData<ViewState<GeneralResponse>> generalState;
    public final GeneralStateHolder repository;

    public GeneralStateViewModel() {
        GeneralStateHolder generalStateHolder = new GeneralStateHolder();
        this.repository = generalStateHolder;
        this.generalState = generalStateHolder.generalState;
    }
}
