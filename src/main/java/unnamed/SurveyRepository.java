package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.PaginatedSurveyResponse;
import com.beltenor.brigade.data.models.ViewState;

/** A page of surveys; SurveyResponseCallback posts into it. */
public final class SurveyRepository {
    public final MutableLiveData<ViewState<PaginatedSurveyResponse>> surveyState = new MutableLiveData<>();
}
