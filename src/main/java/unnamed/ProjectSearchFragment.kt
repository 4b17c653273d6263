package unnamed

import androidx.fragment.app.Fragment
import com.beltenor.brigade.data.models.ProjectContentForSearch

/** Project search page; ProfileObserver case 9 hands it the found projects. */
class ProjectSearchFragment : Fragment() {
    val projectList: ArrayList<ProjectContentForSearch> = arrayListOf()

    fun refreshList() {
    }
}
