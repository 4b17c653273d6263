/*
 * Holds a ModuleState and exposes its moduleState as contentState. getContentModule reads the
 * current state and returns one content entry by index.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.ModuleModel;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.contentModules;

import java.util.ArrayList;

public final class ModuleViewModel extends BaseComponent {

    public final int pageSize;
    public final MutableLiveData<Integer> pageSelection = new MutableLiveData<>();
    public final ModuleState repository;
    public final MutableLiveData contentState;

    public ModuleViewModel() {
        pageSize = 10;
        repository = new ModuleState();
        contentState = repository.moduleState;
    }

    /**
     * Returns null when there is no state, no data, no content list, or i is at or past the end;
     * with 3 entries, i=3 gives null. A negative i is not checked, so get throws.
     */
    public final contentModules getContentModule(int i) {
        ViewState viewState = (ViewState) this.contentState.getValue();
        if (viewState != null) {
            ModuleModel data = (ModuleModel) viewState.getData();
            if (data != null) {
                ArrayList<contentModules> content = data.getContent();
                if (content != null && i < content.size()) {
                    return content.get(i);
                }
            }
        }
        return null;
    }
}
