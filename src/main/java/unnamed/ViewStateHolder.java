/*
 * Holds one MutableLiveData of ViewState, which has no value until something sets it.
 */
package unnamed;

import com.beltenor.brigade.data.models.ViewState;

public final class ViewStateHolder {

    public final androidx.lifecycle.MutableLiveData<ViewState<Object>> state = new androidx.lifecycle.MutableLiveData<>();
}
