/*
 * Forwards each screen request to headerService and passes the call to postInto along with the
 * target LiveData from CustomerRepository. The view model re-exposes those same LiveData objects
 * as its own properties. The new and legacy customer lists all target customerState, which is
 * typed ViewState<Any> and cast per call. Both summaries share summaryState, and both enquiry
 * value fetches share filterState. Absent strings are sent as empty strings, while absent ids and
 * percentages go through as null.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.CMSummaryResponse
import com.beltenor.brigade.data.models.CustomersListResponse
import com.beltenor.brigade.data.models.ProjectListResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.filterCpRes
import com.beltenor.brigade.utils.WingmanApp

/** Customers (attributed enquiries): list, summary and filter values, and the legacy lead list. */
class CustomerViewModel : BaseComponent() {

    /**
     * Each state below refers to the repository's own LiveData object. What CustomerFilterCallback
     * and CustomerListCallback write to the repository is therefore what screens observing this
     * view model see.
     */
    val repository = CustomerRepository()
    val customerState = repository.customerState
    val summaryState = repository.summaryState
    val filterState = repository.filterState
    val profileState = repository.profileState
    val empListState = repository.empListState
    val happinestFilterResponse = repository.happinestFilterResponse
    val data = repository.data

    /**
     * This is a getter, so the service is looked up on every call rather than held.
     */
    private val api get() = WingmanApp.ServiceLocator.headerService()

    /** search is the search box text; the filter sheet's from/to dates arrive as query and location. */
    @Suppress("UNCHECKED_CAST")
    fun getCustomerList(
        page: Int, search: String?, status: String?, projectId: Int?,
        fromDate: String?, toDate: String?, paidPercent: Int?, qualification: String?
    ) {
        // The page number is sent as is, unlike the legacy lists, which send an offset. The
        // unchecked cast only changes the static type, and the same LiveData receives the result.
        api.getCustomerList(page, PAGE_SIZE, SORT_BY, false, search ?: "", status ?: "", projectId,
            fromDate ?: "", toDate ?: "", paidPercent, qualification ?: "")
            .postInto(customerState as MutableLiveData<ViewState<CustomersListResponse>>)
    }

    @Suppress("UNCHECKED_CAST")
    fun getSMCustomerList(
        page: Int, search: String?, status: String?, cpId: Int?, projectId: Int?,
        fromDate: String?, toDate: String?, paidPercent: Int?, qualification: String?
    ) {
        // Same request shape as getCustomerList, with the channel-partner id placed before the
        // project id.
        api.getSMCustomerList(page, PAGE_SIZE, SORT_BY, false, search ?: "", status ?: "", cpId, projectId,
            fromDate ?: "", toDate ?: "", paidPercent, qualification ?: "")
            .postInto(customerState as MutableLiveData<ViewState<CustomersListResponse>>)
    }

    fun getCMSummary(
        status: String?, projectId: Int?, fromDate: String?, toDate: String?,
        paidPercent: Int?, qualification: String?
    ) {
        // projectId and paidPercent stay null when absent, while the text filters become empty
        // strings.
        api.getCMSummary(status ?: "", projectId, fromDate ?: "", toDate ?: "", paidPercent, qualification ?: "")
            .postInto(summaryState)
    }

    fun getSMCMSummary(
        status: String?, cpId: Int?, projectId: Int?, fromDate: String?, toDate: String?,
        paidPercent: Int?, qualification: String?
    ) {
        api.getSMCMSummary(status ?: "", cpId, projectId, fromDate ?: "", toDate ?: "", paidPercent, qualification ?: "")
            .postInto(summaryState)
    }

    /** Legacy list of the channel partner's leads, filtered by project and status. */
    @Suppress("UNCHECKED_CAST")
    fun fetchCustomers(page: Int, bookingMode: Boolean?, filterType: String?, projectId: String?, statuses: String?) {
        // The legacy endpoint takes an offset, so page 3 sends 3 * 20 = 60. When bookingMode is
        // true it sends 1; false or null sends null. The result lands in customerState as the
        // older CustomerListResponse type.
        api.customerListForTM(page * PAGE_SIZE, PAGE_SIZE, null, if (bookingMode == true) 1 else null,
            projectId ?: "", statuses ?: "", "")
            .postInto(customerState as MutableLiveData<ViewState<com.beltenor.brigade.data.models.CustomerListResponse>>)
    }

    /** Legacy list of an employee's leads, by channel partner, project and status. */
    @Suppress("UNCHECKED_CAST")
    fun fetchSmCustomers(
        page: Int, cpId: Int?, projectId: Int?, sortOrder: String?, bookingMode: Boolean?,
        search: String?, extra: String?, statuses: String?
    ) {
        // The employee id is read from UserPrefs on every call. sortOrder is only sent when it is
        // numeric: "2" goes as 2, while "asc" fails toIntOrNull and goes as null.
        val empId = UserPrefs.getEmpId(WingmanApp.instance)
        api.getEmpLeadList(empId, cpId?.toString() ?: "", page * PAGE_SIZE, PAGE_SIZE, sortOrder?.toIntOrNull(),
            projectId?.toString() ?: "", statuses ?: "", search ?: "")
            .postInto(customerState as MutableLiveData<ViewState<com.beltenor.brigade.data.models.CustomerListResponse>>)
    }

    fun getFilterEmpList(empId: Int) {
        api.getFilterEmpList(empId).postInto(empListState)
    }

    /** All the user's projects, of any type (the request has no field for isActive). */
    fun getHappinestProjects(isActive: Boolean) {
        // Asks for offset 0 with at most 100 projects sorted by name, so any projects beyond the
        // first 100 are not offered.
        api.getHappinestProjects(0, 100, "name", true, null, null, null, null, null,
            "").postInto(happinestFilterResponse)
    }

    companion object {
        /**
         * The new lists send the page number with this size, and the legacy lists multiply the
         * page by it to get an offset.
         */
        const val PAGE_SIZE = 20
        /** Newest enquiries first. */
        const val SORT_BY = "createdOn"
    }
}

/** State holders of the customer screens, shared with the request callbacks. */
class CustomerRepository {
    /**
     * Typed Any because it holds both CustomersListResponse and the older CustomerListResponse.
     * Observers must check which type has arrived.
     */
    val customerState = MutableLiveData<ViewState<Any>>()
    val summaryState = MutableLiveData<ViewState<CMSummaryResponse>>()
    val filterState = MutableLiveData<ViewState<List<String>>>()
    val profileState = MutableLiveData<ViewState<Any>>()
    val empListState = MutableLiveData<ViewState<filterCpRes>>()
    val happinestFilterResponse = MutableLiveData<ViewState<ProjectListResponse>>()
    val data = MutableLiveData<ViewState<Any>>()
    val leadSummaryState = MutableLiveData<ViewState<com.beltenor.brigade.data.models.downloadLeadSummery>>()

    /** The enquiry value lists as the Java callbacks write them. */
    @JvmField
    val state = filterState

    private val api get() = WingmanApp.ServiceLocator.headerService()

    /**
     * Both fetches here post to filterState, so whichever response comes last replaces the other
     * for observers.
     */
    fun fetchAllLeads() {
        api.getAllLeads().postInto(filterState)
    }

    fun fetchEnquiryQualifications() {
        api.getEnquiryQualifications().postInto(filterState)
    }
}
