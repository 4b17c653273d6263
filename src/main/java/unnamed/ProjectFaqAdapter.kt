package unnamed

import com.beltenor.brigade.data.models.ProjectFaqs

/** A project's questions, each with its answer below. */
class ProjectFaqAdapter(faqs: List<ProjectFaqs>) : HomeRowAdapter<ProjectFaqs>(faqs) {
    override fun title(item: ProjectFaqs) = item.question
    override fun description(item: ProjectFaqs) = item.answer
}
