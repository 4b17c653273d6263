package unnamed

import com.beltenor.brigade.data.models.GeneralResponse

/** Posts the signed agreement upload to deleteState (SignDocumentViewModel's agreementUploadState). */
class AgreementUploadCallback(states: ResponseStates) : PostStateCallback<GeneralResponse>(states.deleteState)
