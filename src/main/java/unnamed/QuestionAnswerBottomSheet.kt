package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.QuestionAnswerModel
import com.beltenor.winnre.larsentoubro.R
import com.google.gson.Gson
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The meeting's questions and their answers (ClickRouter 19 opens it from the meeting detail
 * card), one row each through QnaAdapter.
 */
class QuestionAnswerBottomSheet() : BottomSheetDialogFragment() {

    lateinit var questionAnswers: List<QuestionAnswerModel>

    /** The answers are kept in the arguments too, so a sheet the framework recreates shows them again. */
    constructor(questionAnswers: List<QuestionAnswerModel>) : this() {
        this.questionAnswers = questionAnswers
        arguments = Bundle().apply { putString("questionAnswers", Gson().toJson(questionAnswers)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        questionAnswers = Gson().fromJson(requireArguments().getString("questionAnswers"), Array<QuestionAnswerModel>::class.java).toList()
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.btm_question_answers, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = QnaAdapter(requireContext())
        view.findViewById<RecyclerView>(R.id.qnaRV).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        adapter.submitList(questionAnswers)
    }
}
