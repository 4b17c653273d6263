/*
 * Shows a bottom sheet containing a vertical list of InfoDescription items passed in through the
 * fragment arguments. onCreate reads the list from the "info_description_list" key. onCreateView
 * inflates and binds the layout. onViewCreated attaches a new InfoDescriptionAdapter and submits
 * the stored list to it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenor.brigade.data.models.InfoDescription
import com.beltenor.winnre.larsentoubro.R

class InfoDescriptionBottomSheet: BottomSheetDialogFragment() {
    /**
     * Applies the app's bottom sheet dialog style to this sheet.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
    companion object{
        private const val DEFAULT_VALUE =0

    }

    private lateinit var infoDescriptionList: ArrayList<InfoDescription>
    private lateinit var binding: InfoDescriptionBottomsheetBinding
    private lateinit var adapter:InfoDescriptionAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments must be set before creation; without them infoDescriptionList is never
            // initialised, and reading it in onViewCreated throws. A missing key yields an empty
            // list instead.
            infoDescriptionList =
                it.getParcelableArrayList("info_description_list") ?: ArrayList()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = InfoDescriptionBottomsheetBinding.bind(
            inflater.inflate(
                R.layout.info_description_bottomsheet,
                container,
                false
            )
        )
        // Makes the dialog window resize when the soft keyboard opens, rather than being covered
        // by it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = InfoDescriptionAdapter(requireContext())
        val linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.rvInfoDescription.apply {
            layoutManager = linearLayoutManager
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@InfoDescriptionBottomSheet.adapter
        }
        adapter.submitList(infoDescriptionList)
    }

}
