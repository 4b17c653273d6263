/*
 * Publishes as repository the liveData of its own ServiceModule, so module must stay declared
 * first.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.ViewState;
public final class ModuleContainer extends BaseComponent {
    public final ServiceModule module = new ServiceModule();
    public final MutableLiveData<ViewState<Object>> repository = module.liveData;
}
