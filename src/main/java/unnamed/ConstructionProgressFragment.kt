/*
 * Shows the construction-progress albums from the host ProjectDetailActivity's projectUiModel, or
 * an error view when there are none. The album adapter is kept in shareHelper so other code can
 * ask it for the selected items. shareHelper stays null when no list was built.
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

import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.winnre.larsentoubro.R

/** The project's construction-progress albums; selected items can be shared from the toolbar. */
class ConstructionProgressFragment : Fragment() {
    var shareHelper: ConstructionProgressAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_happinest_construction_progress, container, false)
        // The cast throws ClassCastException if any other activity hosts this fragment.
        val model = (requireActivity() as ProjectDetailActivity).projectUiModel
        val albums = model?.costructionModel.orEmpty()
        // A null model and a model with no albums both show the error view and leave the list
        // without an adapter.
        root.findViewById<TextView>(R.id.errorViewCP).visibility = if (albums.isEmpty()) View.VISIBLE else View.GONE
        if (model != null && albums.isNotEmpty()) {
            shareHelper = ConstructionProgressAdapter(requireContext(), albums, model.construction)
            root.findViewById<RecyclerView>(R.id.constructionProgressHRV).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = shareHelper
            }
        }
        return root
    }
}
