/*
 * Handles actions from the incentive list for its fragment. Type 2 opens the image gallery over
 * all incentives, starting at the tapped position, and type 1 stores a selection flag on one
 * incentive; other types do nothing.
 */
package unnamed

import android.content.Intent

import com.beltenor.brigade.data.models.ProjectGalleryData
import com.beltenor.brigade.ui.image_gallery.ImageGalleryActivity
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity

import java.io.Serializable

class IncentiveActionListener(val fragment: ProjectIncentivesListFragment) : CustomerActionListener {
    override fun onAction(position: Int, type: Int, data: Any) {
        if (type == 2) {
            val incentiveItemList = mutableListOf<ProjectGalleryData>()

            // Every incentive becomes one gallery item in order, so gallery positions match list
            // positions; a null id, caption or imageLink makes the !! throw.
            fragment.incentives.forEachIndexed { index, buildClaimItems ->
                val data = ProjectGalleryData(
                    caption = buildClaimItems.caption, galleryType = "GALLARY",
                    id = buildClaimItems.id!!, name = buildClaimItems.caption!!,
                    projectName = (fragment.requireActivity() as ProjectDetailActivity).projectName,
                    tagLine = buildClaimItems.caption!!, url = buildClaimItems.imageLink!!,
                    thumbnailUrl = buildClaimItems.imageLink,
                    urlType = "IMAGE",
                )
                incentiveItemList.add(data)
            }

            val intent = Intent(fragment.context, ImageGalleryActivity::class.java)
            // mutableListOf yields an ArrayList, which is Serializable, so the whole list can
            // travel in the intent.
            intent.putExtra("IMAGE_LIST_EXTRA", incentiveItemList as Serializable);
            intent.putExtra("CURRENT_POS", position)
            intent.putExtra("Type", "ProjectDetail")
            fragment.requireActivity().startActivity(intent)
        }
        if (type == 1) {
            // data must be a Boolean for this type, or the cast throws.
            fragment.incentives[position].isSelected = data as Boolean
        }
    }
}
