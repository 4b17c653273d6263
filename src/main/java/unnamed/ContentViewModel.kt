package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.ModuleModel
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.contentModules

/**
 * One training module's contents (paged), the item being played, and the server-side record of
 * which items the user has viewed.
 */
class ContentViewModel : BaseComponent() {
    @JvmField var modules: ArrayList<contentModules>? = null
    @JvmField var index: Int = 0
    @JvmField val viewTracker = ViewTracker()
    val contentState = MutableLiveData<ViewState<ModuleModel>>()

    fun loadPage(page: Int, pageSize: Int, moduleId: Int) =
        homeApi().fetchTrainingList(page, pageSize, moduleId).postTo(contentState) { it }

    class ViewTracker {
        /** Reports the training item [trainingId] as viewed; the result is not shown. */
        fun markViewed(trainingId: Int) {
            homeApi().updateTrainingStatus(trainingId).postTo(MutableLiveData()) { it }
        }
    }
}
