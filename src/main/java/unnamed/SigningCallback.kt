package unnamed

import com.beltenor.brigade.data.models.DigitalSigning

/** Posts the signing request (SDK document id, customer and token) to digitalSigningState (SignDocumentViewModel's documentState). */
class SigningCallback(states: ResponseStates) : PostStateCallback<DigitalSigning>(states.digitalSigningState)
