package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.data.models.ReraDocumentsResponse
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.beltenor.brigade.data.models.ViewState

/** The signed-in user's profile: a channel partner's (profileData) or a sales manager's / employee's (profileStatusData). */
class ProfileDocumentsViewModel : BaseComponent() {
    val profileData = MutableLiveData<ViewState<ProfileDataResponse>>()
    val profileStatusData = MutableLiveData<ViewState<ProfileDataResponse>>()

    val profileLiveData get() = profileData
    val profileDetailsLiveData get() = profileStatusData

    fun getCpProfile() = homeApi().getProfileData().postTo(profileData) { it }

    fun getEmployeeProfile() = homeApi().getSMProfileData().postTo(profileStatusData) { it }

    fun loadProfile() = getCpProfile()

    fun loadCachedProfile() = getCpProfile()

    /** The result of adding a document type (for a state) to the user's documents. */
    val addDocState = MutableLiveData<ViewState<GeneralResponse>>()

    fun addNewDoc(state: String, types: String) = homeApi().addNewDoc(state, types).postTo(addDocState) { it }

    // The document screens (DocListingActivity, DocumentListActivity).
    /** The user's documents, grouped by folder on the document list. */
    val documentDetailsState = MutableLiveData<ViewState<List<ProfileDocument>>>()
    /** The same documents for the upload grid. */
    val uploadState = MutableLiveData<ViewState<List<ProfileDocument>>>()
    /** RERA registrations with their documents. */
    val profileState = MutableLiveData<ViewState<ReraDocumentsResponse>>()
    /** A document marked not applicable (the list's delete). */
    val documentStatusState = MutableLiveData<ViewState<ProfileDocument>>()
    /** A document uploaded from the list. */
    val documentListState = MutableLiveData<ViewState<ProfileDocument>>()
    val agreementState = MutableLiveData<ViewState<ProfileDocument>>()
    val uploadDocumentState = MutableLiveData<ViewState<ProfileDocument>>()
    val documentsState = MutableLiveData<ViewState<Any>>()
    val signatureState = MutableLiveData<ViewState<Any>>()
    val deleteState = MutableLiveData<ViewState<GeneralResponse>>()
    @JvmField val repository = DocumentStates()
    /** A template's download link. */
    val messageState get() = repository.documentTemplateState

    class DocumentStates {
        val documentTemplateState = MutableLiveData<ViewState<GeneralResponse>>()
    }

    fun fetchDocuments() {
        documentDetailsState.value = ViewState.loading()
        homeApi().getProfileDocuments().enqueue(PostStateCallback(documentDetailsState))
    }

    fun refresh() {
        uploadState.value = ViewState.loading()
        homeApi().getProfileDocuments().enqueue(PostStateCallback(uploadState))
    }

    fun refreshDocuments() = fetchDocuments()

    fun loadDocuments() = fetchDocuments()

    /** Outcome of a document upload (uploadAddressProof). */
    val viewState get() = documentListState

    fun reload() {
        fetchDocuments()
        refresh()
    }

    /** The documents reload that follows an upload or a document marked not applicable. */
    fun fetchProfile() = reload()

    fun deleteDocument(id: Int) {
        documentStatusState.value = ViewState.loading()
        homeApi().setDocNotApplicable(id).enqueue(PostStateCallback(documentStatusState))
    }

    /** Uploads a picked file for a document: a new one when it has no id yet, otherwise a re-upload. */
    fun uploadAddressProof(document: ProfileDocument, file: MultipartBody.Part) {
        documentListState.value = ViewState.loading()
        val body = JsonObject().apply { addProperty("type", document.type) }.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        val call = document.id?.let { homeApi().reUploadDocument(it, body, file) } ?: homeApi().saveDocument(body, file)
        call.enqueue(PostStateCallback(documentListState))
    }
}
