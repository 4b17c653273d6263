package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.FilterProjectListResponse
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.InvoiceList
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.brokerageResult
import com.beltenor.brigade.data.models.filterCpRes
import com.beltenor.brigade.utils.WingmanApp
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Brokerage earned per booking (per project and year, or for one customer's enquiry), the
 * project filter, and raising an invoice for a purchase order.
 */
class BrokerageDetailViewModel : ViewModel() {
    private val api get() = WingmanApp.getApi()

    val brokerageState = MutableLiveData<ViewState<brokerageResult>>()
    val brokerageLiveData get() = brokerageState
    val projectListState = MutableLiveData<ViewState<FilterProjectListResponse>>()
    val projectsLiveData get() = projectListState
    /** The projects of the last project-filter answer, "All Projects" first when there are any. */
    @JvmField val projectList = ArrayList<com.beltenor.brigade.data.models.FilterProjectModel>()

    /** Invoices of the leads tab (LeadsListFragment), page by page. */
    val repository = InvoicesRepository()

    class InvoicesRepository {
        val invoicesState = MutableLiveData<ViewState<com.beltenor.brigade.data.models.cpInvoiceHistoryResponse>>()

        /** One page; status filters by invoice status, search matches the given text. */
        fun getInvoices(page: Int, pageLimit: Int, status: String?, search: String?) {
            WingmanApp.getApi().getInvoices(page, pageLimit, status, search.orEmpty()).postInto(invoicesState)
        }
    }

    /** Channel partners an employee filters the leads tab's invoices by. */
    val cpFilterState = MutableLiveData<ViewState<filterCpRes>>()

    /** Outcome of deleting an invoice, and of uploading a credit note for one. */
    val deleteState = MutableLiveData<ViewState<GeneralResponse>>()
    val creditNoteState = MutableLiveData<ViewState<GeneralResponse>>()

    fun deleteInvoice(id: Int) = api.deleteInvoice(id).postInto(deleteState)

    fun uploadInvoiceImage(id: Int, file: File?) {
        file ?: return
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        api.uploadCreditNote(id, part).postInto(creditNoteState)
    }

    /** Outcome of raising an invoice, and of the documents check before it. */
    val submitState = MutableLiveData<ViewState<InvoiceList>>()
    val fileState = MutableLiveData<ViewState<GeneralResponse>>()

    /** Projects to filter by: the employee's, or the channel partner's. */
    fun fetchProjects() {
        val context = WingmanApp.instance
        val call = if (UserPrefs.isEmpType(context)) api.getFilterEmpProjectList()
        else api.getFilterProjectList(UserPrefs.getCpSfdcId(context))
        call.postInto(projectListState)
    }

    fun loadProjects() = fetchProjects()

    /** One page of brokerage for a project and year; for an employee, of the channel partner cpId. */
    fun fetchBrokerageList(page: Int, year: String, projectId: Int, pageSize: Int, cpId: String) {
        val call = if (cpId.isNotEmpty()) api.brokerageEmpDetail(projectId, year, page * pageSize, pageSize, cpId.toInt())
        else api.getBrokerageDetails(projectId, year, page * pageSize, pageSize)
        call.postInto(brokerageState)
    }

    fun getBrokerages(page: Int, year: String, projectId: Int, pageSize: Int, cpId: String) =
        fetchBrokerageList(page, year, projectId, pageSize, cpId)

    /** One page of brokerage on one customer's enquiry. */
    fun fetchCustomerBrokerages(page: Int, pageSize: Int, projectId: String, enquiryId: String, cpId: String) {
        val call = if (cpId.isNotEmpty()) api.getEmpCustDetails(projectId, enquiryId, page * pageSize, pageSize, cpId.toInt())
        else api.getCustDetails(projectId, enquiryId, page * pageSize, pageSize)
        call.postInto(brokerageState)
    }

    fun getBrokeragesForCustomer(page: Int, pageSize: Int, projectId: String, enquiryId: String, cpId: String) =
        fetchCustomerBrokerages(page, pageSize, projectId, enquiryId, cpId)

    /**
     * Raises the invoice of purchase order id: its number, narration and type as the invoice
     * details, with the signed PO file; the two flags confirm the invoicing limit and the booking
     * date alignment.
     */
    fun submitInvoice(
        id: Int, invoiceNumber: String, comment: String?, signedPoFile: File?,
        limitReached: Boolean?, alignWithBookingDate: Boolean?, invoiceType: String?
    ) {
        val details = mapOf("id" to id, "invoiceNumber" to invoiceNumber, "narration" to comment, "invoiceType" to invoiceType)
        val body = Gson().toJson(details).toRequestBody("application/json".toMediaTypeOrNull())
        val part = signedPoFile?.let {
            MultipartBody.Part.createFormData("signedPoFile", it.name, it.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        }
        api.generateInvoice(limitReached, alignWithBookingDate, body, part).postInto(submitState)
    }
}
