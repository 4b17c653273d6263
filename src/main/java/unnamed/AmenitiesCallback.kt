package unnamed

import com.beltenor.brigade.data.models.AmenitiesShareItem
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity

/** Keeps the share screen's labels in step with the amenity boxes. */
class AmenitiesCallback(private val activity: ShareProjectDetailsActivity) {
    fun onItemCheckedChange(item: AmenitiesShareItem, checked: Boolean) {
        item.isChecked = checked
        activity.sectionLabels.remove(item.title)
        if (checked) activity.sectionLabels.add(item.title)
    }
}
