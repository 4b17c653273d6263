/*
 * Holds a LiveData for the module view state and a list of content modules, both created empty by
 * the instance initializer for each new instance.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.ModuleModel;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.contentModules;

import java.util.ArrayList;

public final class ModuleState {
  public final MutableLiveData<ViewState<ModuleModel>> moduleState;
  public ArrayList<contentModules> contentModules;
  {
    moduleState = new MutableLiveData<>();
    contentModules = new ArrayList<>();
  }

}
