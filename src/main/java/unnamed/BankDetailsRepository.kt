package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.GetBankDetailsResponse
import com.beltenor.brigade.data.models.SaveBankDetailsResponse
import com.beltenor.brigade.data.models.ViewState

/**
 * Server states of the bank-account screens: the account on file (bankDetailsState, also
 * getBankDetailsResult), its save (stateLiveData, also saveState and saveResult) and the account
 * types (result).
 */
class BankDetailsRepository {
    @JvmField val bankDetailsState = MutableLiveData<ViewState<GetBankDetailsResponse>>()
    @JvmField val getBankDetailsResult = bankDetailsState
    @JvmField val stateLiveData = MutableLiveData<ViewState<SaveBankDetailsResponse>>()
    @JvmField val saveState = stateLiveData
    @JvmField val saveResult = stateLiveData
    @JvmField val saveBankDetailsState = stateLiveData
    @JvmField val result = MutableLiveData<ViewState<ArrayList<String>>>()
    @JvmField val bankNamesState = MutableLiveData<ViewState<ArrayList<String>>>()
    @JvmField val bankNamesData = MutableLiveData<ViewState<GetBankDetailsResponse>>()
}
