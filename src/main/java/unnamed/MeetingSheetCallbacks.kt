/*
 * Binds PostStateCallback to single holders of MeetingViewModelState, one class per answer type,
 * so each request's answer lands in its own holder.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.QuestionListResponse
import com.beltenor.brigade.data.models.ViewState

// Answers of the CP details sheet's requests, posted into the meeting states.

@Suppress("UNCHECKED_CAST")
class CpCategoriesCallback(state: MeetingViewModelState) :
    PostStateCallback<List<String>>(state.cpCategories)

/**
 * marketingActivities is declared raw, so it is cast unchecked to the typed holder, and nothing
 * checks the holder's contents here.
 */
@Suppress("UNCHECKED_CAST")
class MarketingActivitiesCallback(state: MeetingViewModelState) :
    PostStateCallback<List<String>>(state.marketingActivities as MutableLiveData<ViewState<List<String>>>)

@Suppress("UNCHECKED_CAST")
class QuestionListCallback(state: MeetingViewModelState) :
    PostStateCallback<QuestionListResponse>(state.questionList as MutableLiveData<ViewState<QuestionListResponse>>)
