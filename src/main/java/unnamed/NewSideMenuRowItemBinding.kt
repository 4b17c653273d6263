package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Views of new_side_menu_row_item: the row layout (root, and the tap target), icon and label. */
class NewSideMenuRowItemBinding(
    val root: ConstraintLayout,
    val menuImg: AppCompatImageView,
    val rowLayout: ConstraintLayout,
    val menuText: AppCompatTextView
)
