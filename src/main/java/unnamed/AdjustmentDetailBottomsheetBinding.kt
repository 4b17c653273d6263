/*
 * Wraps an inflated adjustment sheet and looks up its five text views and one recycler view once,
 * in the constructor, so callers read them as fields. A view missing from the layout throws during
 * construction, not at first use.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.winnre.larsentoubro.R

/** Views of the purchase-order adjustment sheet (adjustment_detail_bottomsheet.xml). */
class AdjustmentDetailBottomsheetBinding private constructor(@JvmField val root: View) {
    @JvmField val cbImageView: TextView = root.findViewById(R.id.cbImageView)
    @JvmField val titleTv: TextView = root.findViewById(R.id.titleTv)
    @JvmField val unitNoTv: TextView = root.findViewById(R.id.unitNoTv)
    @JvmField val amtTv: TextView = root.findViewById(R.id.amtTv)
    @JvmField val poNumberTv: TextView = root.findViewById(R.id.poNumberTv)
    @JvmField val adjustmentRecyclerView: RecyclerView = root.findViewById(R.id.adjustmentRecyclerView)

    companion object {
        // The private constructor makes this the only way to build the binding. When
        // attachToParent is true, inflate returns the parent itself, so root is the parent and the
        // lookups search its whole subtree.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdjustmentDetailBottomsheetBinding =
            AdjustmentDetailBottomsheetBinding(inflater.inflate(R.layout.adjustment_detail_bottomsheet, parent, attachToParent))
    }
}
