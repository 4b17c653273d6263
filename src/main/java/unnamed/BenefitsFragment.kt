/*
 * Shows a list of benefits for one tier. The layout is inflated in `onCreateView`, and the list is
 * set up once the host activity exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.winnre.larsentoubro.R

class BenefitsFragment : Fragment() {
    companion object {
        const val ZERO_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_benefits, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Quits quietly if the fragment is no longer attached.
        val context = activity ?: return
        // Defaults to tier 1 when there are no arguments or when the key is missing.
        val tier = arguments?.getInt("currentTier", 1) ?: 1
        // With nested scrolling off, the list scrolls together with its parent container instead
        // of on its own.
        requireView().findViewById<RecyclerView>(R.id.benefitsRCV).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.benefitsRCV).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.benefitsRCV).adapter =
            BenefitsAdapter(context, tier)
    }
}
