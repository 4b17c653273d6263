/*
 * View model that starts network requests for info descriptions, the SM CP list and the city list,
 * and exposes the repository's live data for their states. Its three state fields are the
 * repository's own objects, so callbacks that update the repository also update what observers of
 * this view model see. Requests run asynchronously through Retrofit enqueue.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.CommonCPListForSMResponse;
import com.beltenor.brigade.data.models.InfoDescriptionResponse;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.utils.WingmanApp;

import java.util.ArrayList;

public final class SmInfoViewModel extends BaseComponent {
   public final SmInfoRepository repository;
   public final MutableLiveData<ViewState<CommonCPListForSMResponse>> cpListState;
   public final MutableLiveData<ViewState<InfoDescriptionResponse>> infoDescriptionState;
   public final MutableLiveData<ViewState<ArrayList<String>>> smCpListState;

   public SmInfoViewModel() {
      super();
      this.repository = new SmInfoRepository();
      this.cpListState = this.repository.cpListState;
      this.infoDescriptionState = this.repository.infoDescriptionState;
      this.smCpListState = this.repository.smCpListState;
   }

   /**
    * The argument named errorMessage is passed as the request parameter to getInfoDescription.
    * InfoDescriptionCallback handles the response on the repository.
    */
   public final void fetchInfoDescription(String errorMessage) {
      SmInfoRepository repository = this.repository;
      repository.getClass();
      WingmanApp.ServiceLocator.INSTANCE.getApiService().getInfoDescription(errorMessage).enqueue(new InfoDescriptionCallback(repository));
   }

   /**
    * The cities for the invoicing filters; the list lands in smCpListState and, once loaded, in the
    * filter sheet's city entries.
    */
   public final void fetchAndStoreCityList() {
      final SmInfoRepository repository = this.repository;
      // Posts a loading state before the request starts; postValue lets this line run off the main
      // thread.
      repository.smCpListState.postValue(ViewState.Companion.loading());
      WingmanApp.ServiceLocator.INSTANCE.getApiService().getCityList().enqueue(new PostStateCallback<java.util.ArrayList<String>>(repository.smCpListState) {
         @Override
         public void onResponse(retrofit2.Call<java.util.ArrayList<String>> call, retrofit2.Response<java.util.ArrayList<String>> response) {
            super.onResponse(call, response);
            java.util.ArrayList<String> cities = response.body();
            // A null body keeps the previous city entries. Otherwise they are replaced and each
            // entry takes its list index as id, so ["A", "B"] gives entry 0 "A" and entry 1 "B".
            if (cities != null) {
               FilterBottomSheet.cityItems.clear();
               for (int i = 0; i < cities.size(); i++) {
                  FilterBottomSheet.cityItems.add(new com.beltenor.brigade.data.models.ProjectFilterItem(i, cities.get(i), null, false));
               }
            }
         }
      });
   }

   public final void fetchCpList() {
      SmInfoRepository repository = this.repository;
      repository.getClass();
      WingmanApp.ServiceLocator.INSTANCE.getApiService().getSmCpList().enqueue(new SmCpListCallback(repository));
   }
}
