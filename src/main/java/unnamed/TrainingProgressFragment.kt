/*
 * Shows training progress for one position as a list. newInstance stores the position as the
 * param1 argument, and onCreate reads it back. onActivityCreated then asks the view model to load
 * progress for that position, binds an adapter over trainingItems to the RecyclerView, and
 * observes trainingProgress for as long as the fragment's view exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.trainingData
import com.beltenor.winnre.larsentoubro.R

class TrainingProgressFragment : Fragment() {

    /**
     * Stays 0 when the fragment is created without arguments, and getInt also gives 0 when param1
     * is missing.
     */
    var position: Int = 0

    var viewModel: EmployeeProfileViewModel? = null
    var adapter: TrainingListAdapter? = null
    val viewCache = LinkedHashMap<Int, View>()
    val trainingItems = ArrayList<trainingData>()

    /**
     * context!! is read only the first time the value is used, so the helper can only be built
     * while the fragment is attached; if it is first used while detached, it throws.
     */
    private val lazyHelper = lazy {
        DownloadHelper(context!!)
    }

    /**
     * Returns null, without caching it, before the view exists. Entries are dropped in
     * onDestroyView so a new view is looked up again.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(EmployeeProfileViewModel::class.java)

        viewModel!!.loadTrainingProgress(position)
        // context!! throws if the fragment is not attached; here it always is, because this runs
        // inside onActivityCreated.
        val layoutManager = LinearLayoutManager(context!!)
        (findCachedViewById(R.id.trainingRV) as RecyclerView).layoutManager = layoutManager

        adapter = TrainingListAdapter(context!!, trainingItems)
        (findCachedViewById(R.id.trainingRV) as RecyclerView).adapter = adapter

        // Tied to viewLifecycleOwner, so the observation stops when the fragment's view is
        // destroyed.
        viewModel?.trainingProgress?.observe(viewLifecycleOwner, ViewStateObserver5(this, 21))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            position = it.getInt("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_training_progres, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        fun newInstance(position: Int) = TrainingProgressFragment().apply {
            arguments = android.os.Bundle().apply { putInt("param1", position) }
        }
    }
}
