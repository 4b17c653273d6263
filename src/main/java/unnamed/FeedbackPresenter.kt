package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.brigade.data.models.ViewState

/** Outcome of a document sent from the documents screen; a success reloads the list. */
class FeedbackPresenter : ViewModel() {
    val signupState = MutableLiveData<ViewState<Any?>>()
}
