package unnamed;

import androidx.lifecycle.MutableLiveData;
public final class ModuleContainer extends BaseComponent {
    public final ServiceModule module = new ServiceModule();
    /**
     * Keep below module: field initializers run in declaration order.
     */
    public final MutableLiveData repository = module.liveData;
}
