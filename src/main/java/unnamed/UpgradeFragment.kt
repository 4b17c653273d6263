package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beltenor.winnre.larsentoubro.R

/** The rewards tab on upgrading a tier: the text under "UPGRADE_DATA", or "coming soon" when it is empty. */
class UpgradeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setPadding(32, 32, 32, 32)
            text = arguments?.getString("UPGRADE_DATA").orEmpty().ifEmpty { getString(R.string.coming_soon) }
        }
}
