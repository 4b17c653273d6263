package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.utils.PaginatingScrollListener

/** Loads the next page of the current ladder tab. */
class CurrentLadderScrollListener(private val fragment: CurrentLadderFragment, layoutManager: LinearLayoutManager) :
    PaginatingScrollListener(layoutManager) {
    override fun loadMoreItems(page: Int) = fragment.loadIncentives(page, false)
}
