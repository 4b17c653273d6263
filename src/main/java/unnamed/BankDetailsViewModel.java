package unnamed;

import com.beltenor.brigade.data.models.GetBankDetailsResponse;
import com.beltenor.brigade.data.models.SaveBankDetailsResponse;
import com.beltenor.brigade.data.models.ViewState;

import java.util.ArrayList;

public final class BankDetailsViewModel extends BaseComponent {
    /**
     * The repository is declared first so it exists when the fields below read its LiveData.
     */
    public final BankDetailsRepository repository =  new BankDetailsRepository();
    /**
     * These fields share the repository's LiveData instances, so observers see whatever the
     * repository posts.
     */
    public final MutableLiveData<ViewState<SaveBankDetailsResponse>> saveResult = repository.saveResult;
    public final MutableLiveData<ViewState<SaveBankDetailsResponse>> saveState = repository.saveState;
    public final MutableLiveData<ViewState<GetBankDetailsResponse>> getBankDetailsResult = repository.getBankDetailsResult;
    public final MutableLiveData<ViewState<ArrayList<String>>> bankNamesState = repository.bankNamesState;

}
