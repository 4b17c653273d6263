package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.brigade.utils.WingmanApp

/** Loads the next page of the CP details sheet's feedback questions. */
class CpQuestionsScrollListener(layoutManager: LinearLayoutManager, private val sheet: CpDetailsSheet) :
    PaginatingScrollListener(layoutManager) {
    override fun loadMoreItems(page: Int) {
        WingmanApp.getApi().getQuestionList(page, 50, "id", "true")
            .enqueue(QuestionListCallback(sheet.getMeetingViewModel().callbacks))
    }
}
