/*
 * Publishes as repository the liveData of the AppDependencies it creates itself.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
public final class ServiceContainer extends BaseComponent {
    public final AppDependencies dependencies = new AppDependencies();
    public final MutableLiveData repository = dependencies.liveData;
}
