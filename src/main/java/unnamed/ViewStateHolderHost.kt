package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.beltenor.brigade.data.models.POList

/**
 * Invoice step where the user picks one of the pending purchase orders (invoiceItems, the picked
 * one at selectedIndex) and whether the invoice carries GST; its invoice template is then
 * fetched through the view model.
 */
class ViewStateHolderHost : Fragment() {
    lateinit var viewModel: InvoiceTemplateViewModel
    val invoiceItems = ArrayList<POList>()
    var selectedIndex = 0
    lateinit var rootVeiw: View
}
