package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.SMItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lets the channel partner pick one of the sales managers loaded for the chosen project (or an
 * account owner) and hands the choice to the listener.
 */
class SalesManagerSelectFragment(
    val listener: SelectionListener,
    private val projectId: Int?
) : BottomSheetDialogFragment() {

    companion object {
        /** The sales managers and project last handed to a sheet by the shared observer. */
        var salesManagers: List<SMItem> = emptyList()
        var selectedValue: Int? = null
    }

    /** The sales manager picked in the list, if any. */
    var selectedSm: SMItem? = null

    fun dismissSheet() = dismiss()

    interface SelectionListener {
        fun assignSalesManager(smItem: SMItem, projectId: Int?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val items = ViewModelProvider(requireActivity())[SmViewModel::class.java]
            .smListResult.value?.data?.content.orEmpty()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(32, 32, 32, 32)
        val title = TextView(context)
        title.text = if (items.isEmpty()) "No sales manager is available for this project" else "Select your sales manager"
        root.addView(title)
        val list = ListView(context)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, items.map { it.name })
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val assign = Button(context)
        assign.text = "Assign"
        assign.setOnClickListener {
            val position = list.checkedItemPosition
            if (position in items.indices) {
                dismiss()
                listener.assignSalesManager(items[position], projectId)
            } else {
                showShortToast(context, "Please select a sales manager")
            }
        }
        root.addView(assign)
        return root
    }
}
