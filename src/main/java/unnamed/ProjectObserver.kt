/*
 * Turns a successful load of the user's projects into the project entries of
 * ProjectFilterFragment's shared list.
 */
package unnamed

import androidx.lifecycle.Observer
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState

/** The user's projects become the project choices of the ladder filter sheet. */
class ProjectObserver : Observer<ViewState<List<ProjectContentForSearch>>> {
    override fun onChanged(value: ViewState<List<ProjectContentForSearch>>) {
        // Loading and error states keep the previous list.
        if (value.status != Status.SUCCESS) return
        // Null data yields an empty list, and three projects give three items carrying id, name
        // and logo.
        ProjectFilterFragment.projectItems = ArrayList(value.data.orEmpty().map { ProjectFilterItem(it.id, it.projectName, it.projectLogo) })
    }
}
