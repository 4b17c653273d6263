package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.QuestionAnswerResponse
import com.beltenor.brigade.data.models.ViewState

/** Posts a meeting's question answers into the meeting states. */
@Suppress("UNCHECKED_CAST")
class QuestionAnswersCallback(state: MeetingViewModelState) :
    PostStateCallback<QuestionAnswerResponse>(state.questionAnswers as MutableLiveData<ViewState<QuestionAnswerResponse>>)
