package unnamed

import com.beltenor.brigade.data.models.ProjectFaqs
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity

/** Adds a checked FAQ (question and answer) to the share screen's labels. */
class FaqCallback(private val activity: ShareProjectDetailsActivity) {
    fun onItemCheckedChange(item: ProjectFaqs, checked: Boolean) {
        item.isChecked = checked
        val label = "Q: ${item.question.orEmpty()}\nA: ${item.answer.orEmpty()}"
        activity.sectionLabels.remove(label)
        if (checked) activity.sectionLabels.add(label)
    }
}
