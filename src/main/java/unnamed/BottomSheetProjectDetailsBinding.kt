package unnamed

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/** The views of bottom_sheet_project_details that the project sheet fills in. */
class BottomSheetProjectDetailsBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val address: TextView,
    @JvmField val configurations: TextView,
    @JvmField val location: TextView,
    @JvmField val openLinkIcon: ImageView,
    @JvmField val possession: TextView,
    @JvmField val projectImage: ImageView,
    @JvmField val projectName: TextView,
    @JvmField val raiseRequestBtn: Button,
)
