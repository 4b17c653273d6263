/*
 * Starts bank-account network calls and exposes their progress as LiveData. Every public LiveData
 * field is the same object as a field of the one BankDetailsRepository this instance creates, so
 * observers of the view model see whatever the repository's callbacks post. Each request method
 * first sets a loading state on the matching LiveData, then enqueues a call on the service from
 * api() with a callback built around the repository. saveBankDetailsApi reads the account loaded
 * earlier into bankDetailsState to choose between create and update, so a details load should
 * finish before saving; the other four save methods leave that choice to the caller.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.utils.WingmanApp;
import com.google.gson.Gson;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.beltenor.brigade.data.models.GetBankDetailsResponse;
import com.beltenor.brigade.data.models.SaveBankDetailsRequest;
import com.beltenor.brigade.data.models.SaveBankDetailsResponse;
import com.beltenor.brigade.data.models.ViewState;

import java.util.ArrayList;

public final class BankDetailsViewModel extends BaseComponent {
    /**
     * Owns the LiveData the callbacks receive; the fields below are references to its LiveData
     * objects, not copies.
     */
    public final BankDetailsRepository repository =  new BankDetailsRepository();
    public final MutableLiveData<ViewState<SaveBankDetailsResponse>> saveResult = repository.saveResult;
    public final MutableLiveData<ViewState<SaveBankDetailsResponse>> saveState = repository.saveState;
    public final MutableLiveData<ViewState<GetBankDetailsResponse>> getBankDetailsResult = repository.getBankDetailsResult;
    public final MutableLiveData<ViewState<ArrayList<String>>> bankNamesState = repository.bankNamesState;
    /**
     * Account types arrive in the repository's result field, the same object loadAccountTypes sets
     * to loading.
     */
    public final MutableLiveData<ViewState<ArrayList<String>>> accountTypesState = repository.result;
    public final MutableLiveData<ViewState<GetBankDetailsResponse>> data = repository.bankDetailsState;
    public final MutableLiveData<ViewState<GetBankDetailsResponse>> bankNamesData = repository.bankNamesData;
    public final MutableLiveData<ViewState<SaveBankDetailsResponse>> saveData = repository.stateLiveData;

    /**
     * Looked up from the service locator on every call rather than cached in the view model.
     */
    private static WingmanService api() {
        return WingmanApp.ServiceLocator.INSTANCE.headerService();
    }

    public final void loadAccountTypes() {
        // LiveData.setValue must run on the main thread; observers see loading before the
        // asynchronous call is enqueued.
        repository.result.setValue(ViewState.Companion.loading());
        api().getBankAccountTypes().enqueue(new BrokerTypesCallback(repository));
    }

    /** The signed-in channel partner's account on file. */
    public final void loadBankDetailsApi() {
        // Shares bankDetailsState with loadSMBankDetailsApi, so whichever response arrives last is
        // what saveBankDetailsApi later treats as the account on file.
        repository.bankDetailsState.setValue(ViewState.Companion.loading());
        api().getBankAccountDetails().enqueue(new BankDetailsCallback(repository));
    }

    /** A channel partner's account, as their sales manager sees it. */
    public final void loadSMBankDetailsApi(int channelPartnerId) {
        repository.bankDetailsState.setValue(ViewState.Companion.loading());
        api().getSMBankAccountDetails(channelPartnerId).enqueue(new BankDetailsCallback(repository));
    }

    /**
     * Saves the account with an optional cheque image; an account already on file is updated
     * instead. A sales manager's request goes to the partner's account.
     */
    public final void saveBankDetailsApi(BankDetailsRequest request, File cheque) {
        repository.stateLiveData.setValue(ViewState.Companion.loading());
        RequestBody account = RequestBody.create(new Gson().toJson(request), MediaType.parse("application/json"));
        // Without a cheque file the part is null and is passed on to the service as is.
        MultipartBody.Part chequePart = cheque == null ? null : MultipartBody.Part.createFormData(
                "chequeImage", cheque.getName(), RequestBody.create(cheque, MediaType.parse("image/*")));
        // Reads the account from the last details load, not from stateLiveData set above; a null
        // state or null data means nothing is on file, so the create endpoint is used. For
        // example, after a load returned an account with id 7, the same save goes to the update
        // endpoint with 7.
        ViewState<GetBankDetailsResponse> current = repository.bankDetailsState.getValue();
        GetBankDetailsResponse existing = current == null ? null : current.getData();
        if (request instanceof SMBankDetailsRequest) {
            // The partner id is held as a string; a non-numeric value throws NumberFormatException
            // here, after loading has already been set.
            int userId = Integer.parseInt(((SMBankDetailsRequest) request).getChannelPartnerId());
            (existing != null ? api().updateSMBankDetails(userId, existing.getId(), account, chequePart)
                    : api().saveSMBankDetails(userId, account, chequePart)).enqueue(new SaveBankDetailsCallback(repository));
        } else {
            (existing != null ? api().updateBankDetails(existing.getId(), account, chequePart)
                    : api().saveBankDetails(account, chequePart)).enqueue(new SaveBankDetailsCallback(repository));
        }
    }

    /** The upload screen's cheque form (ClickHandler2 22): the account as JSON with the cheque image. */
    private static RequestBody account(SaveBankDetailsRequest request) {
        return RequestBody.create(new Gson().toJson(request), MediaType.parse("application/json"));
    }

    /**
     * Unlike saveBankDetailsApi, these four take a ready-made cheque part and let the caller pick
     * create or update and supply the ids.
     */
    public final void saveBankDetails(SaveBankDetailsRequest request, MultipartBody.Part cheque) {
        repository.stateLiveData.setValue(ViewState.Companion.loading());
        api().saveBankDetails(account(request), cheque).enqueue(new SaveBankDetailsCallback(repository));
    }

    public final void updateBankDetails(int id, SaveBankDetailsRequest request, MultipartBody.Part cheque) {
        repository.stateLiveData.setValue(ViewState.Companion.loading());
        api().updateBankDetails(id, account(request), cheque).enqueue(new SaveBankDetailsCallback(repository));
    }

    public final void saveSMBankDetails(int userId, SaveBankDetailsRequest request, MultipartBody.Part cheque) {
        repository.stateLiveData.setValue(ViewState.Companion.loading());
        api().saveSMBankDetails(userId, account(request), cheque).enqueue(new SaveBankDetailsCallback(repository));
    }

    public final void updateSMBankDetails(int userId, int id, SaveBankDetailsRequest request, MultipartBody.Part cheque) {
        repository.stateLiveData.setValue(ViewState.Companion.loading());
        api().updateSMBankDetails(userId, id, account(request), cheque).enqueue(new SaveBankDetailsCallback(repository));
    }

}
