/*
 * Loads project highlights through two LocationState objects, one per API call, and re-exposes
 * their live data so observers see the first call and the additional call as separate states.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
public final class ViewModelHolder extends BaseComponent {
    public final LocationState source = new LocationState();
    /**
     * These fields alias the first source's live data, so anything the source posts shows here.
     * They are read once, at construction.
     */
    public final MutableLiveData<com.beltenor.brigade.data.models.ViewState<Object>> loadingState = source.loading;
    public final MutableLiveData<String> errorState = source.error;
    public final MutableLiveData<com.beltenor.brigade.data.models.ViewState<com.beltenor.brigade.data.models.ProjectHeighlightResponse>> dataState = source.data;

    /** The additional highlights arrive separately, so they do not replace the nearby places. */
    public final LocationState additionalSource = new LocationState();
    /**
     * Only the additional source's data is exposed, and its loading and error states have no field
     * here.
     */
    public final MutableLiveData<com.beltenor.brigade.data.models.ViewState<com.beltenor.brigade.data.models.ProjectHeighlightResponse>> additionalState = additionalSource.data;

    /** The project's highlights (first 50). */
    public final void getAllHighlights(int projectId) {
        source.load(HomeCallsKt.homeApi().getProjectHeighlights(projectId, 0, 50));
    }

    /** The project's additional highlights (first 50). */
    public final void getAdditionalHighlights(int projectId) {
        additionalSource.load(HomeCallsKt.homeApi().getProjectAdditionalHeighlights(projectId, 0, 50));
    }
}
