package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.HelpData
import com.beltenor.brigade.data.models.ViewState

/** The company's support e-mail and helpline, shown beside the sales manager's contact. */
class ContactDetailsViewModel : BaseComponent() {
    val contactDetails = MutableLiveData<ViewState<HelpData>>()

    fun loadContactDetails() = homeApi().getHelpData("WINNRE").postTo(contactDetails) { it }
}
