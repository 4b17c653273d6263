/*
 * Fills a list of leads one page at a time. onResume reloads page 0, and scrolling asks for later
 * pages through the paginator. Each successful state from the view model either replaces the list
 * (page 0) or adds to it (later pages). The adapter holds the same leads list the observer
 * changes, so notifyDataSetChanged is enough to redraw the rows.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.contentCust
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R

/**
 * Leads tab of the invoicing screen: the customers whose booking still has brokerage no invoice
 * covers (user/invoiceEligibleEnquiry); the invoices tab (LeadsListFragment) lists the raised ones.
 */
class InvoiceTabFragment : Fragment() {
    private val leads = ArrayList<contentCust>()
    private lateinit var viewModel: InvoiceViewModel
    private lateinit var paginator: PaginatingScrollListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_invoice_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.invoiceTabRV)
        // The adapter is given the fragment's own leads list, not a copy, so changes made in the
        // observer show after a notify.
        list.adapter = LeadRows(leads)
        viewModel = ViewModelProvider(this)[InvoiceViewModel::class.java]
        // Scroll paging asks for the same 50-row page size and search text as the first load; only
        // the page number differs.
        paginator = object : PaginatingScrollListener(list.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems(page: Int) = viewModel.fetchEligibleLeads(page, 50, "")
        }
        list.addOnScrollListener(paginator)
        // Bound to the view's lifecycle, so updates stop when the view is destroyed and a new view
        // registers a fresh observer.
        viewModel.eligibleLeadsState.observe(viewLifecycleOwner) { state ->
            if (state.status == Status.ERROR) state.message?.let { showToast(requireContext(), it) }
            // Loading and error states leave the rows as they are; an error only shows its
            // message.
            if (state.status != Status.SUCCESS) return@observe
            // Page 0 replaces the rows, so the reload in onResume does not show each lead twice. A
            // missing pageable counts as a later page and is added to the rows.
            if (state.data?.pageable?.pageNumber == 0) leads.clear()
            leads.addAll(state.data?.content.orEmpty())
            list.adapter?.notifyDataSetChanged()
            // The empty message is updated only after a successful response, and only when no rows
            // remain.
            view.findViewById<View>(R.id.invoiceTabEmptyTV).visibility = if (leads.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The paginator is reset together with the page 0 reload, so scroll paging starts again
        // from the first page.
        paginator.resetState()
        viewModel.fetchEligibleLeads(0, 50, "")
    }

    private class LeadRows(private val rows: List<contentCust>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invoice_tab, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            holder.itemView.findViewById<TextView>(R.id.invoiceTabNameTV).text = row.lead?.name.orEmpty()
            holder.itemView.findViewById<TextView>(R.id.invoiceTabProjectTV).text = row.projectName.orEmpty()
            // Rows without a booking show no amount.
            holder.itemView.findViewById<TextView>(R.id.invoiceTabAmountTV).text = row.booking?.let { formatRupees(it.brokerage) }.orEmpty()
            holder.itemView.findViewById<TextView>(R.id.invoiceTabStatusTV).text = row.status.orEmpty()
        }
    }
}
