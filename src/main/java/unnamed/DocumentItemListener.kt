package unnamed

import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.ui.profile.ProfileDocumentsActivity

/** A tapped document row opens the camera/gallery chooser for that document. */
class DocumentItemListener(private val activity: ProfileDocumentsActivity) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        ProfileDocumentsActivity.showImagePickerChooser(activity, position, data as ProfileDocument)
    }
}
