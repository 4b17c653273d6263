package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.LoanApplicationBody
import com.beltenor.brigade.data.models.ViewState

/** States of the loan applications screen: the paged list and the status and product choices. */
class LoanRepository {
    val loanLiveData = MutableLiveData<ViewState<LoanApplicationBody>>()
    val loanStatusLiveData = MutableLiveData<ViewState<List<String>>>()
    val loanProductLiveData = MutableLiveData<ViewState<List<String>>>()
}

class LoanViewModel : ViewModel() {
    val repository = LoanRepository()
    val loanLiveData get() = repository.loanLiveData
    val loanStatusLiveData get() = repository.loanStatusLiveData
    val loanProductLiveData get() = repository.loanProductLiveData
}
