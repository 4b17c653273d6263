/*
 * A ListAdapter of questions, each shown with the answer from answers whose questionId equals the
 * question's id. Submitted lists are diffed by id to find the same question and by equality to
 * find changed content.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.Answer
import com.beltenor.brigade.data.models.Question
import com.beltenor.winnre.larsentoubro.R

/** A submitted survey: each question with the answer given to it ("-" when unanswered). */
class SurveyAnswerAdapter(private val answers: List<Answer>?) :
    ListAdapter<Question, SurveyAnswerAdapter.AnswerHolder>(object : DiffUtil.ItemCallback<Question>() {
        override fun areItemsTheSame(oldItem: Question, newItem: Question) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Question, newItem: Question) = oldItem == newItem
    }) {

    class AnswerHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AnswerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_survey_answer, parent, false))

    // getItem reads from the list last given to submitList, not from the constructor's answers.
    override fun onBindViewHolder(holder: AnswerHolder, position: Int) {
        val question = getItem(position)
        /**
         * A question with null text shows as empty.
         */
        holder.itemView.findViewById<TextView>(R.id.surveyQuestionTV).text = question.question.orEmpty()
        /**
         * Searches answers on every bind and takes the first match if one question has several
         * answers. A null answers list, no match or a null answer all show "-".
         */
        holder.itemView.findViewById<TextView>(R.id.surveyAnswerTV).text =
            answers?.firstOrNull { it.questionId == question.id }?.answer ?: "-"
    }
}
