package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.InvoiceList
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.winnre.larsentoubro.R

/** Invoices tab of the invoicing screen: the raised invoices, filtered by the selected statuses. */
class InvoiceTabFragment : Fragment() {
    private val invoices = ArrayList<InvoiceList>()
    private lateinit var viewModel: InvoiceViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_invoice_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.invoiceTabRV)
        list.adapter = InvoiceRows(invoices)
        viewModel = ViewModelProvider(this)[InvoiceViewModel::class.java]
        viewModel.invoiceHistoryState.observe(viewLifecycleOwner) { state ->
            if (state.status == Status.ERROR) state.message?.let { showToast(requireContext(), it) }
            if (state.status != Status.SUCCESS) return@observe
            invoices.clear()
            invoices.addAll(state.data?.content.orEmpty())
            list.adapter?.notifyDataSetChanged()
            view.findViewById<View>(R.id.invoiceTabEmptyTV).visibility = if (invoices.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        loadInvoices()
    }

    /** The first 50 invoices with the statuses picked on the invoicing screen. */
    fun loadInvoices() {
        val statuses = (activity as? HappinestInvoiceListActivity)?.getSelectedStatusNames()
        viewModel.fetchInvoices(0, 50, statuses, null)
    }

    private class InvoiceRows(private val rows: List<InvoiceList>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invoice_tab, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            holder.itemView.findViewById<TextView>(R.id.invoiceTabNumberTV).text = row.invoiceNumber.orEmpty()
            holder.itemView.findViewById<TextView>(R.id.invoiceTabProjectTV).text = row.projectName
            holder.itemView.findViewById<TextView>(R.id.invoiceTabAmountTV).text = (row.totalAmount ?: row.amount)?.toString().orEmpty()
            holder.itemView.findViewById<TextView>(R.id.invoiceTabStatusTV).text = row.status.orEmpty()
        }
    }
}
