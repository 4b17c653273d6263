package unnamed

import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import com.beltenor.brigade.data.models.AccountSummaryData
import com.beltenor.brigade.data.models.ViewState

/** Booking account summary: a channel partner's own, or a sales manager's over their CPs. */
class AccountSummaryViewModel : BaseComponent() {
    val accountSummaryData = MutableLiveData<ViewState<AccountSummaryData>>()
    val smSummaryData = MutableLiveData<ViewState<AccountSummaryData>>()

    val accountSummary get() = accountSummaryData
    val salesAccountSummary get() = smSummaryData
    val accountSummaryLiveData get() = accountSummaryData

    /** The whole account summary, unfiltered (the tutorial screens read it). */
    fun fetchAccountSummary() = getAccountSummary(null, null, null)

    fun getAccountSummary(projectId: Int?, bookedYear: Int?, filterByBookingDate: Boolean?) =
        homeApi().getAccountSummary(projectId, bookedYear, filterByBookingDate).postTo(accountSummaryData) { it }

    fun getSmAccountSummary(cpId: Int?, projectId: Int?, bookedYear: Int?, filterByBookingDate: Boolean?) =
        homeApi().getAccountSummarySM(cpId, projectId, bookedYear, filterByBookingDate).postTo(smSummaryData) { it }

    fun getSalesAccountSummary(cpId: Int?, projectId: Int?, bookedYear: Int?, filterByBookingDate: Boolean?) =
        getSmAccountSummary(cpId, projectId, bookedYear, filterByBookingDate)

    // The funnel summary reads the same summaries under its own names.
    val carpetAreaState get() = accountSummaryData
    val accountGrowthState get() = accountSummaryData
    val managerCarpetAreaState get() = smSummaryData
    val propertyState get() = summaryData

    fun loadCpSummary(projectId: Int?, bookedYear: Int?, filterByBookingDate: Boolean?) =
        getAccountSummary(projectId, bookedYear, filterByBookingDate)

    fun loadManagerSummary(cpId: Int?, projectId: Int?, bookedYear: Int?, filterByBookingDate: Boolean?) =
        getSmAccountSummary(cpId, projectId, bookedYear, filterByBookingDate)

    /** The team performance report; exportState tells when it is ready. */
    fun downloadTeamReport(projectId: Int?, bookedYear: Int?) =
        homeApi().downloadTeamPerformanceReport(projectId, bookedYear).postTo(exportState) { true }

    // The account summary tab reads one state whichever role asked; loadingState is false while
    // a summary is loading.
    val summaryData = androidx.lifecycle.MediatorLiveData<ViewState<AccountSummaryData>>().apply {
        addSource(accountSummaryData) { value = it }
        addSource(smSummaryData) { value = it }
    }
    val loadingState = androidx.lifecycle.MediatorLiveData<ViewState<Boolean>>().apply {
        addSource(summaryData) { value = ViewState.success(it.status != com.beltenor.brigade.data.models.Status.LOADING) }
    }
    val progressState = MutableLiveData<ViewState<Boolean>>()
    val exportState = MutableLiveData<ViewState<Boolean>>()

    // Invoicing (purchase orders, invoice upload and signing)

    val invoiceState = MutableLiveData<ViewState<ArrayList<com.beltenor.brigade.data.models.POList>>>()
    val invoiceResult = MutableLiveData<ViewState<com.beltenor.brigade.data.models.InvoiceResponse>>()
    val invoiceStatus = MutableLiveData<ViewState<Any>>()
    val docState = MutableLiveData<ViewState<Any>>()
    val statusState = MutableLiveData<ViewState<com.beltenor.brigade.data.models.GeneralResponse>>()
    val profileState = MutableLiveData<ViewState<Any>>()
    val pdfState = MutableLiveData<ViewState<Any>>()

    val invoicesLiveData get() = invoiceState
    /** Events from the invoice filter sheet (Constants.Event). */
    val filterLiveData = MutableLiveData<String>()

    fun loadInvoices(searchValue: String?, projectId: Int?) = fetchInvoices(searchValue, projectId)

    /** Purchase orders still waiting for an invoice. */
    fun fetchInvoices(searchValue: String?, projectId: Int?) {
        homeApi().getPOList(searchValue ?: "", projectId).postInto(invoiceState)
    }

    /** Raises an invoice: its details as JSON, the invoice file and the signed purchase order. */
    fun submitInvoice(
        totalAmount: Double, taxAmount: Double, invoiceType: Int, invoiceFile: java.io.File?,
        signedPoFile: java.io.File?, allowDigitalSigning: Boolean?, isGstIncluded: Boolean?,
        isTdsApplicable: Boolean?, invoiceNumber: String?, comment: String?, remarks: String?
    ) {
        val details = mapOf(
            "totalAmount" to totalAmount, "taxAmount" to taxAmount, "invoiceType" to invoiceType,
            "gstIncluded" to isGstIncluded, "tdsApplicable" to isTdsApplicable,
            "invoiceNumber" to invoiceNumber, "comment" to comment, "remarks" to remarks
        )
        val json = com.google.gson.Gson().toJson(details).toRequestBody("application/json".toMediaTypeOrNull())
        homeApi().invoiceRequest(null, null, json, invoiceFile?.asPart("file"), signedPoFile?.asPart("signedPoFile"), allowDigitalSigning)
            .postInto(invoiceResult)
    }

    /** Uploads the signed or scanned copy of invoice id; the sign screen then returns to the list. */
    fun uploadInvoice(id: Int, file: okhttp3.MultipartBody.Part) {
        homeApi().invoiceUploadRequest(id, file, null).postInto(profileState)
    }

    /** Records how the e-signing of invoice id ended (e.g. PROCESSING, FAILED). */
    fun invoiceUpdateStatus(id: Int, status: String) {
        homeApi().invoiceSigningStatus(id, status).postInto(statusState)
    }

    /** Sends an edited invoice (id) for signing; the sign screen then returns to the invoice list. */
    fun loadInvoice(id: Int) {
        homeApi().statusUpdateInvoice(id).postInto(pdfState)
    }

    /** Opens an e-sign session for invoice id; the sign screen starts the e-sign SDK with it (docState). */
    fun signInvoiceDigitally(id: Int) {
        homeApi().invoiceSigning(id).postTo(docState) { it }
    }

    private fun java.io.File.asPart(name: String) = okhttp3.MultipartBody.Part.createFormData(
        name, this.name, this.asRequestBody("application/octet-stream".toMediaTypeOrNull())
    )
}
