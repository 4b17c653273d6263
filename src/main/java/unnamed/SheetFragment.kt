package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Action sheet for one list item; ClickDispatcher3 kind 22 reports action 100 on it and closes. */
class SheetFragment : BottomSheetDialogFragment() {
    interface Listener {
        fun onItemAction(position: Int, action: Int, data: Any)
    }

    var listener: Listener? = null
    var selectedIndex: Int? = null
    var pending: Any? = null
}
