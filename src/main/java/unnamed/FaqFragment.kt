/*
 * A fragment that receives its FAQ list as a serializable argument and shows each question and
 * answer as a title and description row. When the list is empty it shows an error view instead.
 * Factory.newInstance stores the list under "faqs", and onCreateView reads it back into faqs
 * before it wires up the RecyclerView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.ProjectFaqs
import com.beltenor.winnre.larsentoubro.R

/** The project's questions and answers. */
class FaqFragment : Fragment() {
    object Factory {
        fun newInstance(faqs: ArrayList<ProjectFaqs>) = FaqFragment().apply {
            arguments = Bundle().apply { putSerializable("faqs", faqs) }
        }
    }

    /** The fragment's view, the shown questions and its loading dialog, as the shared observer reads them. */
    lateinit var rootView: View
    val faqs = ArrayList<ProjectFaqs>()
    /**
     * Created on first use, because requireContext throws until the fragment is attached.
     */
    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_project_faq, container, false).also { rootView = it }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val argFaqs = arguments?.getSerializable("faqs") as? ArrayList<ProjectFaqs> ?: arrayListOf()
        // faqs outlives the view, so clearing it first stops a recreated view from showing every
        // question twice.
        faqs.clear()
        faqs.addAll(argFaqs)
        root.findViewById<TextView>(R.id.errorViewFaq).visibility = if (faqs.isEmpty()) View.VISIBLE else View.GONE
        root.findViewById<RecyclerView>(R.id.faqRV).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = object : HomeRowAdapter<ProjectFaqs>(faqs) {
                override fun title(item: ProjectFaqs) = item.question
                override fun description(item: ProjectFaqs) = item.answer
            }
        }
        return root
    }
}
