/*
 * Exposes its own GeneralResponseViewModel's state; repository is declared first, so it exists
 * when state is read.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
public final class RepositoryViewModel extends BaseComponent {
    public final GeneralResponseViewModel repository = new GeneralResponseViewModel();
    public final MutableLiveData state = repository.state;
}
