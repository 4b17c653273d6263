/*
 * Shows a bottom sheet with the adjustments of the first booking in a POList passed in the
 * fragment arguments under "param1". onCreate reads that list, onCreateView inflates the binding,
 * and onViewCreated fills the header text views and the RecyclerView from it. The arguments must
 * therefore be set before the fragment is created. The header shows either the PO number or the
 * lead name, depending on the poRequired config flag. It also shows the summed adjustment amount,
 * formatted by its sign.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenor.brigade.data.models.AdjustmentDetails
import com.beltenor.brigade.data.models.POList
import com.beltenor.winnre.larsentoubro.R

class AdjustmentDetailBottomSheet : BottomSheetDialogFragment() {
    private lateinit var mDataPOList: POList
    private lateinit var binding: AdjustmentDetailBottomsheetBinding
    private lateinit var bookingRvAdapter: BookingRvAdapter
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The arguments must carry a POList under "param1". Without any arguments this
            // lateinit field stays unset, and onViewCreated cannot read it.
            mDataPOList = it.getSerializable("param1") as POList
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AdjustmentDetailBottomsheetBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first booking's adjustments are listed, so bookingDtoList must hold at least
        // one entry.
        bookingRvAdapter = BookingRvAdapter(requireContext(),
            mDataPOList.bookingDtoList[0].adjustments as ArrayList<AdjustmentDetails>
        )
        // When poRequired is true, the label is the PO number prefixed with "#"; otherwise it is
        // the lead name. A missing config or jsonConfig counts as false.
        if (UserPrefs.getConfig(requireContext())?.jsonConfig?.poRequired == true){
            binding.cbImageView.text = "#${mDataPOList.number}".toNameFormat()

        } else {
            binding.cbImageView.text = mDataPOList.bookingDtoList[0].leadName.toNameFormat()
        }
        binding.titleTv.text = if (UserPrefs.getConfig(requireContext())?.jsonConfig?.poRequired == true) "#${mDataPOList.number}" else mDataPOList.bookingDtoList[0].leadName
        // Without a unit number only the project name is shown. For example, unit "A-101" in
        // project "Park" gives "A-101, Park".
        binding.unitNoTv.text = if (mDataPOList.bookingDtoList[0].unitNumber.isNullOrEmpty()) "${mDataPOList.bookingDtoList[0].projectName}" else "${mDataPOList.bookingDtoList[0].unitNumber}, ${mDataPOList.bookingDtoList[0].projectName}"
        binding.amtTv.text = mDataPOList.totalAmount.formatRupeesOrNA()
        // Adds up every adjustment amount, and a null list gives 0. For example, amounts -500 and
        // 200 give -300, shown in red as "-300". A total of 0 or more is shown in green as "(+N)",
        // so 0 appears as "(+0)".
        val adjustmentAmount = mDataPOList.bookingDtoList[0].adjustments?.sumOf { it.amount } ?: 0
        // The sign of the total decides its colour and format.
        if (adjustmentAmount < 0) {
            binding.poNumberTv.setTextColor(resources.getColor(R.color.red))
            binding.poNumberTv.text = adjustmentAmount.toString()
        } else {
            binding.poNumberTv.setTextColor(
                resources.getColor(
                    R.color.algae_green
                )
            )
            binding.poNumberTv.text = "(+${adjustmentAmount})"
        }

        val layout2 = LinearLayoutManager(context)
        binding.adjustmentRecyclerView.layoutManager = layout2
        binding.adjustmentRecyclerView.adapter = bookingRvAdapter
    }


}
