package unnamed

import androidx.lifecycle.ViewModel

/** Land proposals (business development) of the channel partner, page by page. */
class BusinessViewModel : ViewModel() {
    val repository = BusinessListPresenter()
    val businessListState get() = repository.liveData
}
