package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.Invoice
import com.beltenor.brigade.data.models.InvoiceModel
import com.beltenor.brigade.data.models.ProjectListResponse
import com.beltenor.brigade.data.models.content
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.cpInvoiceHistoryResponse
import com.beltenor.brigade.utils.WingmanApp

/** Invoices of the invoicing screens: the raised invoices, their statuses, and the older list. */
class InvoiceViewModel : ViewModel() {
    /** The older invoice list screen: the page it asks for and the list it shows. */
    val page = MutableLiveData<Int>()
    @JvmField val invoiceState = MutableLiveData<ViewState<InvoiceModel>>()
    val viewState get() = invoiceState

    /** Raised invoices (newest first) and the statuses they can be filtered by. */
    val invoiceHistoryState = MutableLiveData<ViewState<cpInvoiceHistoryResponse>>()
    val invoiceStatusState = MutableLiveData<ViewState<List<String>>>()
    /** The invoice report asked for by the list's download icon. */
    val invoiceDownloadState = MutableLiveData<ViewState<com.beltenor.brigade.data.models.GeneralResponse>>()

    /** Projects for a project filter: "All Project" first, then the fetched list (ProjectListCallback2). */
    @JvmField val state = MutableLiveData<ViewState<ProjectListResponse>>()
    @JvmField val contentList = ArrayList<content>()

    fun getInvoice(position: Int): Invoice? = invoiceState.value?.data?.invoiceList?.getOrNull(position)

    fun fetchAllInvoiceStatus() {
        WingmanApp.getApi().getAllInvoiceStatus().postInto(invoiceStatusState)
    }

    /** One page of raised invoices; statuses is a comma-separated list, null for all. */
    fun fetchInvoices(page: Int, pageSize: Int, statuses: String?, search: String?) {
        WingmanApp.getApi().getInvoices(page, pageSize, statuses, search.orEmpty()).postInto(invoiceHistoryState)
    }
}
