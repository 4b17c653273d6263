package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.ViewState

/** State of the invoice template request: the template of the picked purchase order. */
class InvoiceTemplateRepository {
    val invoiceTemplateState = MutableLiveData<ViewState<GeneralResponse>>()
}

class InvoiceTemplateViewModel : ViewModel() {
    val repository = InvoiceTemplateRepository()
}
