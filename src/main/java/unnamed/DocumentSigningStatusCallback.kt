package unnamed

import com.beltenor.brigade.data.models.GeneralResponse

/** Posts a signing-status change to uploadState (SignDocumentViewModel's signingStatusState). */
class DocumentSigningStatusCallback(states: ResponseStates) : PostStateCallback<GeneralResponse>(states.uploadState)
