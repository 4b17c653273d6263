package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.SMContactInfo
import com.beltenor.brigade.data.models.ViewState

/** The sales manager assigned to the user for the chosen project. */
class ContactSMViewModel : BaseComponent() {
    val repository = ContactSMRepository()
    val smContactInfo get() = repository.smContactInfo
}

class ContactSMRepository {
    val smContactInfo = MutableLiveData<ViewState<SMContactInfo>>()
}
