package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.BookingContentRequest
import com.beltenor.brigade.data.models.BookingListContent
import com.beltenor.brigade.data.models.BookingListResponse
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.RegisterLeadInput
import com.beltenor.brigade.data.models.UpdateSiteVisitRequest
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.addBookingInput
import com.beltenor.brigade.utils.WingmanApp

/**
 * Leads and site visits: the not-attributed enquiry list, the enquiry statuses, and the add-lead
 * chain of AddBookingActivity (createVisit -> updateBookingListContent -> create).
 */
class BookVisitViewModel : BaseComponent() {

    /** The lead list's pages (fetchBookings); the add form's enquiry statuses (fetchBookingDetails). */
    val statusState = MutableLiveData<ViewState<Any>>()
    val actionState = MutableLiveData<ViewState<List<String>>>()
    val filtersState = MutableLiveData<ViewState<List<String>>>()
    val bookingsState = MutableLiveData<ViewState<BookingListResponse>>()
    val bookingState = MutableLiveData<ViewState<Any>>()
    val bookingListState = MutableLiveData<ViewState<Any>>()
    val submitState = MutableLiveData<ViewState<Any>>()
    /** A lead's OTP sent again; the lead list tells it (ViewStateObserver8 0). */
    val otpState = MutableLiveData<ViewState<GeneralResponse>>()

    /** The lead the add form built; the chain reads it at each step. */
    var createLead: BookingContentRequest? = null

    private val api get() = WingmanApp.ServiceLocator.headerService()

    // The booking form's submits, each into submitState: a visit for the enquiry (id) or for its
    // first activity (ById), a booking, a lead; the sales manager's forms name the partner (userId).
    fun updateVisit(id: Int, request: UpdateSiteVisitRequest) = api.updateLeadToSiteVisit(id, request).postTo(submitState) { it }
    fun updateVisitForSales(id: Int, request: UpdateSiteVisitRequest) = api.updateLeadToSiteVisitSM(id, request).postTo(submitState) { it }
    fun updateVisitById(id: Int, request: UpdateSiteVisitRequest) = api.updateSiteVisit(id, request).postTo(submitState) { it }
    fun updateVisitForSalesById(id: Int, request: UpdateSiteVisitRequest) = api.updateSiteVisitSM(id, request).postTo(submitState) { it }
    fun addBooking(input: addBookingInput) = api.addBooking(input).postTo(submitState) { it }
    fun addBookingSM(userId: Int, input: addBookingInput) = api.addBookingSM(userId, input).postTo(submitState) { it }
    fun registerLead(input: RegisterLeadInput) = api.registerLead(input).postTo(submitState) { it }
    fun registerLeadSM(userId: Int, input: RegisterLeadInput) = api.registerLeadSM(userId, input).postTo(submitState) { it }

    fun fetchFilters(forceRefresh: Boolean) {
        api.getEnquiryStatusesForLeads().postInto(actionState)
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchBookingDetails() {
        api.getEnquiryStatusesForLeads().postInto(statusState as MutableLiveData<ViewState<List<String>>>)
    }

    /** Statuses of customers (true) or of leads (false), into bookingState. */
    @Suppress("UNCHECKED_CAST")
    fun loadBookings(forCustomers: Boolean) {
        val call = if (forCustomers) api.getEnquiryStatusesForCustomers() else api.getEnquiryStatusesForLeads()
        call.postInto(bookingState as MutableLiveData<ViewState<List<String>>>)
    }

    fun setBookingMode(forCustomers: Boolean) = loadBookings(forCustomers)

    @Suppress("UNCHECKED_CAST")
    fun fetchBookings(
        page: Int, size: Int, sortBy: String?, isAscending: Boolean?,
        value: String?, status: String?, projectId: Int?
    ) {
        api.getAllBookings(page, size, sortBy ?: "", isAscending, value ?: "", status ?: "", projectId,
            "", "", null, "").postInto(statusState as MutableLiveData<ViewState<BookingListResponse>>)
    }

    /** The sales manager's leads, of the partner (cpId) and project when given, in that order and matching that search value when given, into statusState as fetchBookings. */
    @Suppress("UNCHECKED_CAST")
    fun fetchBookingsSM(page: Int, size: Int, cpId: Int?, projectId: Int?, isAscending: Boolean? = null, value: String? = null) {
        api.getAllBookingsSM(page, size, "", isAscending, value ?: "", "", cpId, projectId,
            "", "", null, "").postInto(statusState as MutableLiveData<ViewState<BookingListResponse>>)
    }

    fun createVisit(request: BookingContentRequest) {
        bookingState.value = ViewState.success(request)
    }

    fun updateBookingListContent(context: Context, request: BookingContentRequest) {
        bookingListState.value = ViewState.success(request)
    }

    /**
     * Sends the lead. With a visit date it is booked as a site visit, otherwise registered as a
     * lead; "AUTH" (sales manager or employee) files it for the chosen CP.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(request: BookingContentRequest, auth: String) {
        val forCp = auth == "AUTH"
        val cpId = request.cpId.toIntOrNull() ?: 0
        if (request.date != null) {
            val input = addBookingInput(
                timestamp(request.date, request.time), request.email, request.mobileNumber,
                91, request.name, request.projectId, request.comment
            )
            (if (forCp) api.addBookingSM(cpId, input) else api.addBooking(input)).postInto(submitState as MutableLiveData<ViewState<com.beltenor.brigade.data.models.contentBooking>>)
        } else {
            val input = RegisterLeadInput(
                request.email, request.mobileNumber, 91, "APP", request.name, request.projectId, request.comment
            )
            (if (forCp) api.registerLeadSM(cpId, input) else api.registerLead(input)).postInto(submitState as MutableLiveData<ViewState<com.beltenor.brigade.data.models.RegisterLeadResponse>>)
        }
    }

    /** The visit's date and time (the picker's "HH:mm" or "HH:mm:ss") as the UTC timestamp the app reads back. */
    private fun timestamp(date: String?, time: String?) = "${date}T$time${if (time?.length == 5) ":00" else ""}.000Z"

    /**
     * Saves the edited site visit of a booking: its first activity by id, or with none a visit for
     * the enquiry; a sales manager or employee through the sm/ calls. The visit keeps its status.
     */
    fun updateVisitLeads(context: Context, content: BookingListContent) {
        val visit = content.activities?.firstOrNull()
        val request = UpdateSiteVisitRequest(
            content.siteVisitNotes ?: "", visit?.id ?: content.id, null,
            timestamp(content.siteVisitDate, content.siteVisitTime), "SITE_VISIT", visit?.projectId
        )
        val sm = isSalesManagerOrEmployee(context)
        when {
            visit == null -> if (sm) updateVisitForSales(content.id, request) else updateVisit(content.id, request)
            sm -> updateVisitForSalesById(visit.id, request)
            else -> updateVisitById(visit.id, request)
        }
    }
}
