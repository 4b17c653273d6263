package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.GetThemeColorResponse
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The channel partner's profile (cp/channelPartner) and profile documents (cp/document). */
class ProfileViewModel : ViewModel() {
    @JvmField val profileState = MutableLiveData<ViewState<ProfileDataResponse>>()
    /** The profile screen's streams (see ProfileRepository). */
    val repository = ProfileRepository()
    val profileDocState get() = repository.profileDocState
    val profileDataState get() = repository.pendingState
    val profileUpdateState get() = repository.profileUpdateState
    val walkInState get() = repository.profileImageState
    val projectListState get() = repository.unusedState
    val schemesState get() = repository.unusedState
    val meetingCpListState get() = repository.unusedState
    val cpListState get() = repository.unusedState
    val loginState get() = repository.unusedState
    val cpDetailsState get() = repository.unusedState

    /** A channel partner's own profile and pending change requests. */
    fun loadCpList() = repository.loadProfile(false)

    /** A sales manager's / employee's profile and pending change requests. */
    fun loadCpProfile() = repository.loadProfile(true)

    /** One profile document as the server now holds it (the agreement screen reloads it). */
    @JvmField val profileResult = MutableLiveData<ViewState<ProfileDocument>>()

    /** The document after a signed copy was stored; its status says whether it is approved. */
    @JvmField val profileUpdates = MutableLiveData<ViewState<ProfileDocument>>()

    /** Id of the last document the user finished in this session. */
    var completedDocumentId: Int? = null
        private set

    /** The partner whose documents a sales manager's upload screen shows (its cpId extra); 0 for a partner's own. */
    var channelPartnerId = 0

    fun loadDocumentById(id: Int) = loadDocument(id, profileResult)

    fun updateDocument(id: Int) = loadDocument(id, profileUpdates)

    fun moveToNextVisibleStep(id: Int) {
        completedDocumentId = id
    }

    private fun loadDocument(id: Int, state: MutableLiveData<ViewState<ProfileDocument>>) {
        state.value = ViewState.loading()
        val api = WingmanApp.ServiceLocator.headerService()
        (if (channelPartnerId > 0) api.getProfileDocuments_SM(channelPartnerId) else api.getProfileDocuments()).enqueue(object : Callback<List<ProfileDocument>> {
            override fun onResponse(call: Call<List<ProfileDocument>>, response: Response<List<ProfileDocument>>) {
                val document = response.body()?.firstOrNull { it.id == id }
                state.postValue(
                    if (response.isSuccessful && document != null) ViewState.success(document)
                    else ViewState.error1(response.errorBody()?.string())
                )
            }

            override fun onFailure(call: Call<List<ProfileDocument>>, t: Throwable) {
                state.postValue(ViewState.error(t))
            }
        })
    }

    fun loadProfile() {
        profileState.value = ViewState.loading()
        WingmanApp.ServiceLocator.headerService().getProfileData()
            .enqueue(SplashViewModel.StateCallback(profileState))
    }

    /** The user's documents (cp/document), for the upload grid. */
    val profileResponse = MutableLiveData<ViewState<List<ProfileDocument>>>()

    fun fetchProfile() {
        profileResponse.value = ViewState.loading()
        WingmanApp.ServiceLocator.headerService().getProfileDocuments().enqueue(PostStateCallback(profileResponse))
    }

    // The document upload screen's states.
    val uploadStatus = MutableLiveData<ViewState<ProfileDocument>>()
    val isProfileUpdated = MutableLiveData<Boolean>()
    val documentData = MutableLiveData<ViewState<ProfileDocument>>()
    val documentDetailsData = MutableLiveData<ViewState<ProfileDocument>>()
    val otpResult = MutableLiveData<ViewState<GeneralResponse>>()
    val themeData = MutableLiveData<ViewState<GetThemeColorResponse>>()
    val deleteResult = MutableLiveData<ViewState<String>>()
    private var otpType = "MOBILE"

    fun getOtpType() = otpType

    /** The document the upload screen opened with, fresh from the server. */
    fun loadDocument(id: Int) = loadDocument(id, documentData)

    /** After a save the documents' statuses change: the list is fetched again. */
    fun loadStates() = fetchProfile()

    /** Re-uploads a document's file with its number and, for RERA, its issue and expiry dates. */
    fun updateDocumentApi(id: Int, documentNumber: String, regDate: String, expDate: String, file: File) {
        uploadStatus.value = ViewState.loading()
        val document = JsonObject().apply {
            addProperty("documentNumber", documentNumber)
            addProperty("issueDate", regDate)
            addProperty("expiryDate", expDate)
        }.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(MultipartBody.FORM))
        WingmanApp.ServiceLocator.headerService().reUploadDocument(id, document, part).enqueue(PostStateCallback(uploadStatus))
    }

    /** Re-uploads a document as the upload screen fills it (ClickHandler2 22), with its file. */
    fun upload(id: Int, document: ProfileDocument, file: MultipartBody.Part) {
        uploadStatus.value = ViewState.loading()
        val body = Gson().toJson(document).toRequestBody("application/json".toMediaTypeOrNull())
        WingmanApp.ServiceLocator.headerService().reUploadDocument(id, body, file).enqueue(PostStateCallback(uploadStatus))
    }
}
