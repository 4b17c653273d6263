package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.CMSummaryResponse
import com.beltenor.brigade.data.models.CPDetailsSM
import com.beltenor.brigade.data.models.CPListContent
import com.beltenor.brigade.data.models.CPListResponse
import com.beltenor.brigade.data.models.Document_SM_CP
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.data.models.ViewState
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.beltenor.brigade.utils.WingmanApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A sales manager's channel partners: the paged list, its status summary and one partner's
 * details (loadCpDetails -> cpDetailsLiveData -> showCpDetails -> showCpDetailsLiveData).
 */
class CpListViewModel : BaseComponent() {

    val cpListLiveData = MutableLiveData<CPListResponse?>()
    val cpSummaryLiveData = MutableLiveData<ViewState<CMSummaryResponse>>()
    val cpDetailsLiveData = MutableLiveData<ViewState<CPDetailsSM>>()
    /** The partner's profile as the meeting check-out sheet fills it in (fetchCpDetails). */
    val cpDetails = MutableLiveData<ViewState<com.beltenor.brigade.data.models.CPDetailsMeeting>>()
    val cpDetailsState get() = cpDetailsLiveData
    val showCpDetailsLiveData = MutableLiveData<CPDetailsSM?>()
    /** The sales manager's own profile; its active role decides the list's layout. */
    val profileLiveData = MutableLiveData<com.beltenor.brigade.data.models.ProfileDataResponse?>()

    fun loadProfile() {
        api.getSMProfileData().enqueue(object : Callback<com.beltenor.brigade.data.models.ProfileDataResponse> {
            override fun onResponse(call: Call<com.beltenor.brigade.data.models.ProfileDataResponse>, response: Response<com.beltenor.brigade.data.models.ProfileDataResponse>) {
                profileLiveData.postValue(response.body())
            }

            override fun onFailure(call: Call<com.beltenor.brigade.data.models.ProfileDataResponse>, t: Throwable) {
                profileLiveData.postValue(null)
            }
        })
    }
    // Loading and error states the document upload screen shows for a partner's data.
    val cpData = MutableLiveData<ViewState<Any>>()
    val cpStatesState = MutableLiveData<ViewState<Any>>()
    val cpChannelPartnerData = MutableLiveData<ViewState<Any>>()
    val cpListData = MutableLiveData<ViewState<Any>>()

    private val api get() = WingmanApp.ServiceLocator.headerService()

    /** The partners of the pages so far: page 0 starts them afresh, each later page adds its own. */
    private var partners = listOf<CPListContent>()

    /** A page of partners, handed on with the pages before it; a failure emits null so the screen still updates. */
    fun loadCpList(
        status: String?, page: Int, pageSize: Int?, isAscending: Boolean, search: String?,
        category: String?, companyType: String?
    ) {
        api.getCPListForSM(status ?: "", page, pageSize ?: PAGE_SIZE, "id", isAscending, search ?: "", category, companyType)
            .enqueue(object : Callback<CPListResponse> {
                override fun onResponse(call: Call<CPListResponse>, response: Response<CPListResponse>) {
                    val body = response.body()
                    if (body != null) partners = (if (page == 0) listOf() else partners) + body.content
                    cpListLiveData.postValue(body?.copy(content = partners))
                }

                override fun onFailure(call: Call<CPListResponse>, t: Throwable) {
                    cpListLiveData.postValue(null)
                }
            })
    }

    fun loadCpSummary(status: String?) {
        api.getCpSummaryForSM(status ?: "").postInto(cpSummaryLiveData)
    }

    fun loadCpDetails(cpId: Int) {
        api.getCPDetailsForSM(cpId).postInto(cpDetailsLiveData)
    }

    fun fetchCpDetails(cpId: Int) = api.getCPDetailsMeeting(cpId).postInto(cpDetails)

    /** A loaded partner is handed on to open its details; anything but success hands on null. */
    fun showCpDetails(state: ViewState<CPDetailsSM>) {
        when (state.status) {
            com.beltenor.brigade.data.models.Status.LOADING -> {}
            com.beltenor.brigade.data.models.Status.SUCCESS -> showCpDetailsLiveData.value = state.data
            else -> showCpDetailsLiveData.value = null
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }

    // A partner's documents as their sales manager sees them (DocumentListFragment).
    val documentListState = MutableLiveData<ViewState<ProfileDocument>>()
    val uploadState = MutableLiveData<ViewState<ProfileDocument>>()
    val profileState = MutableLiveData<ViewState<Document_SM_CP>>()
    val cpListState = MutableLiveData<ViewState<List<ProfileDocument>>>()
    val errorState = MutableLiveData<ViewState<Any>>()

    /** The list goes to cpListState (its list observer); documentListState reports an upload (uploadDocument). */
    fun loadDocuments(cpId: Int) = api.getProfileDocuments_SM(cpId).postInto(cpListState)

    /** A document marked not applicable for the partner (the list's delete). */
    fun fetchDocument(documentId: Int, cpId: Int) = api.setSmDocNotApplicable(documentId, cpId).postInto(profileState)

    /** Uploads a picked file for one of the partner's documents. */
    fun uploadDocument(documentId: Int, file: File?, mimeType: String?, cpId: Int) {
        file ?: return
        val document = JsonObject().apply { addProperty("id", documentId) }.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType?.toMediaTypeOrNull()))
        api.reUploadDocumentSM(documentId, cpId, document, part).postInto(documentListState)
    }

    /** Re-uploads one of the partner's documents as the upload screen fills it (ClickHandler2 22). */
    fun save(documentId: Int, cpId: Int, document: ProfileDocument, file: MultipartBody.Part) {
        val body = Gson().toJson(document).toRequestBody("application/json".toMediaTypeOrNull())
        api.reUploadDocumentSM(documentId, cpId, body, file).postInto(uploadState)
    }
}
