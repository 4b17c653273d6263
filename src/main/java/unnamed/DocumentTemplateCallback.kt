package unnamed

import com.beltenor.brigade.data.models.GeneralResponse

/** Posts a document template's download link to the document states. */
class DocumentTemplateCallback(states: ProfileViewModel2.DocumentStates) : PostStateCallback<GeneralResponse>(states.documentTemplateState)
