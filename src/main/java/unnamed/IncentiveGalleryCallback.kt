/*
 * Reacts to item events from the incentives list of a ProjectIncentivesFragment by reading and
 * changing that fragment's incentives list directly. Event type 2 turns every incentive into a
 * gallery entry and opens ImageGalleryActivity at the tapped position. Event type 1 writes the
 * Boolean passed as data into the isSelected flag of the item at that position. Any other event
 * type does nothing.
 */
package unnamed

import android.content.Intent
import com.beltenor.brigade.data.models.ProjectGalleryData
import com.beltenor.brigade.ui.image_gallery.ImageGalleryActivity
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity

class IncentiveGalleryCallback(val fragment: ProjectIncentivesFragment) : CustomerActionListener {
    override fun onAction(position: Int, eventType: Int, data: Any) {
        val fragmentRef = fragment
        when(eventType){
            // Open the full image gallery
            2 -> {
                // Rebuilt on every tap with one entry per incentive in list order, so entry i
                // comes from incentives[i] and CURRENT_POS picks the matching image.
                val subListImages = ArrayList<ProjectGalleryData>()
                // Each incentive needs a non-null id, caption and imageLink because of the !!
                // calls, and the host activity must be a ProjectDetailActivity for the cast to
                // succeed.
                fragment.incentives.forEachIndexed { index, _ ->
                    subListImages.add(
                        ProjectGalleryData(
                            fragment.incentives[index].caption,
                            "GALLARY",
                            fragment.incentives[index].id!!,
                            fragment.incentives[index].caption!!,
                            (fragment.requireActivity() as ProjectDetailActivity).projectName,
                            fragment.incentives[index].caption!!,
                            fragment.incentives[index].imageLink!!,
                            fragment.incentives[index].imageLink!!,
                            "IMAGE",
                        )
                    )
                }
                val intent = Intent(fragment.context, ImageGalleryActivity::class.java).apply {
                    this.putExtra("IMAGE_LIST_EXTRA", subListImages)
                    this.putExtra("CURRENT_POS", position)
                    this.putExtra("Type", "ProjectDetail")
                }
                fragmentRef.requireActivity().startActivity(intent)
            }
            // Update the selection state
            1 -> {
                // data must be a Boolean here or the cast throws; no adapter is notified of the
                // change.
                fragment.incentives[position].isSelected = data as Boolean

            }
        }
    }
}
