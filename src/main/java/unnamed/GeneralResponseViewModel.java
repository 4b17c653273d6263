package unnamed;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

public final class GeneralResponseViewModel {
    /**
     * Final, so observers always attach to the same holder for the latest response state.
     */
    public final pg2<ViewState<GeneralResponse>> state = new pg2<>();
}
