package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.SMItem
import com.beltenor.brigade.data.models.Status
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenor.winnre.larsentoubro.R

/**
 * Lets the channel partner pick one of the sales managers loaded for the chosen project (or an
 * account owner) and hands the choice to the listener.
 */
class SalesManagerSelectFragment() : BottomSheetDialogFragment() {

    lateinit var listener: SelectionListener

    /** The caller's project, kept in the arguments so that a sheet the framework recreates has it. */
    private val projectId: Int? get() = arguments?.getSerializable("projectId") as Int?

    constructor(listener: SelectionListener, projectId: Int?) : this() {
        this.listener = listener
        arguments = Bundle().apply { putSerializable("projectId", projectId) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::listener.isInitialized && context is SelectionListener) listener = context
    }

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
        val items = ArrayList<SMItem>()
        val names = ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice)
        // The managers of the chosen project, as they arrive (the sheet may open while they load).
        ViewModelProvider(requireActivity())[SmViewModel::class.java].smListResult.observe(this) { state ->
            if (state.status == Status.SUCCESS) {
                items.clear()
                items.addAll(state.data?.content.orEmpty())
                names.clear()
                names.addAll(items.map { it.name })
            }
        }
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(32, 32, 32, 32)
        val list = ListView(context)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.adapter = names
        list.setOnItemClickListener { _, _, position, _ -> selectedSm = items[position] }
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // The confirm button is the first commit's handler; it hands on the project the caller gave.
        selectedValue = projectId
        val assign = Button(context)
        assign.setText(R.string.submit)
        assign.setOnClickListener(ActionClickListener2(18, this))
        root.addView(assign)
        return root
    }
}
