package unnamed

import android.os.Bundle
import com.beltenor.brigade.data.models.POList

/** The adjustments link of a purchase order row: the order's adjustments in AdjustmentDetailBottomSheet. */
class SelectionCallbackImpl(private val fragment: InvoiceListFragment) : (POList) -> Unit {
    override fun invoke(item: POList) {
        AdjustmentDetailBottomSheet().apply {
            arguments = Bundle().apply { putSerializable("param1", item) }
        }.show(fragment.childFragmentManager, "AdjustmentDetailBottomSheet")
    }
}
