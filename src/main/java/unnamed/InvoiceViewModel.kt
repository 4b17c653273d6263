package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.Invoice
import com.beltenor.brigade.data.models.InvoiceModel
import com.beltenor.brigade.data.models.ProjectListResponse
import com.beltenor.brigade.data.models.content
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.CustomerListResponse
import com.beltenor.brigade.utils.WingmanApp
import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Invoicing screens: the invoice-eligible customers, the invoice statuses, and the older invoice list. */
class InvoiceViewModel : ViewModel() {
    /** The older invoice list screen: the page it asks for and the list it shows. */
    val page = MutableLiveData<Int>()
    @JvmField val invoiceState = MutableLiveData<ViewState<InvoiceModel>>()
    val viewState get() = invoiceState

    /** Customers whose booking still has brokerage to invoice, and the invoice statuses to filter by. */
    val eligibleLeadsState = MutableLiveData<ViewState<CustomerListResponse>>()
    val invoiceStatusState = MutableLiveData<ViewState<List<String>>>()
    /** The invoice report asked for by the list's download icon. */
    val invoiceDownloadState = MutableLiveData<ViewState<com.beltenor.brigade.data.models.GeneralResponse>>()

    /** Projects for a project filter: "All Project" first, then the fetched list (InvoiceProjectFilterCallback). */
    @JvmField val state = MutableLiveData<ViewState<ProjectListResponse>>()
    @JvmField val contentList = ArrayList<content>()

    fun getInvoice(position: Int): Invoice? = invoiceState.value?.data?.invoiceList?.getOrNull(position)

    /** The older list's invoices so far: page 0 starts them over, later pages add to them (its adapter holds this list). */
    private var invoices = ArrayList<Invoice>()

    /** One page of the user's invoices into invoiceState, added on the main thread where the list is drawn. */
    fun fetchInvoices(page: Int) {
        invoiceState.postValue(ViewState.loading())
        if (page == 0) invoices = arrayListOf()
        WingmanApp.getApi().getInvoiceList(page, 10).enqueue(object : Callback<InvoiceModel> {
            override fun onResponse(call: Call<InvoiceModel>, response: Response<InvoiceModel>) {
                val body = response.body()
                Handler(Looper.getMainLooper()).post {
                    if (response.isSuccessful && body != null) {
                        invoices.addAll(body.invoiceList)
                        invoiceState.value = ViewState.success(InvoiceModel(invoices, body.totalRecords))
                    } else invoiceState.value = ViewState.error1(response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<InvoiceModel>, t: Throwable) {
                invoiceState.postValue(ViewState.error(t))
            }
        })
    }

    fun fetchAllInvoiceStatus() {
        WingmanApp.getApi().getAllInvoiceStatus().postInto(invoiceStatusState)
    }

    /** One page of invoice-eligible customers, newest first, whose name holds search. */
    fun fetchEligibleLeads(page: Int, pageSize: Int, search: String) {
        WingmanApp.getApi().getHappinestLeadListInvoice(page, pageSize, "createdOn", false, "name", search, "")
            .postInto(eligibleLeadsState)
    }
}
