package unnamed

import com.beltenor.brigade.data.models.GeneralResponse

/** Posts a document template's download link to the document states. */
class DocumentTemplateCallback(states: ProfileDocumentsViewModel.DocumentStates) : PostStateCallback<GeneralResponse>(states.documentTemplateState)
