/*
 * Shows redemption text passed in the fragment arguments and lets the user redeem points through a
 * view model, reflecting each request state on screen. onCreateView only inflates the layout;
 * onActivityCreated then fills the views, builds the progress dialog helper, wires the redeem
 * button to the view model and observes its state. Loading shows the helper, error hides it and
 * toasts any message, and success hides it before opening a confirmation dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.Status
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.fragment_redeem.*

class PointsRedeemFragment : Fragment() {

    var listener: ActionCallback? = null
    lateinit var dialogHelper: DownloadHelper


    fun interface ActionCallback {
        fun invoke()
    }

    companion object {
        const val classInit = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_redeem, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! requires the fragment to be attached here; a detached fragment would throw before
        // any view is set up.
        val activity1 = activity!!
        dialogHelper = DownloadHelper(activity1)

        // With no arguments bundle at all, neither branch runs and the views keep their layout
        // defaults.
        arguments?.let {
            if (it.containsKey("REDEEM_DATA")) {
                // An empty REDEEM_DATA is handled the same as a missing key: the image and title
                // are hidden and a coming-soon text is shown instead.
                if (it.getString("REDEEM_DATA") == "") {
                    cashIV.visibility = View.GONE
                    titleTV.visibility = View.GONE
                    dataTV.text = getString(R.string.coming_soon)
                } else {
                    cashIV.visibility = View.VISIBLE
                    titleTV.visibility = View.VISIBLE

                    dataTV.text = it.getString("REDEEM_DATA")

                }
            }else{
                cashIV.visibility = View.GONE
                titleTV.visibility = View.GONE
                dataTV.text = getString(R.string.coming_soon)
            }
        }
        arguments?.let {
            val capacity = it.getInt("flower_count", 0)

        }
        // Scoped to this fragment, so the same view model and its state are returned again after a
        // configuration change.
        val theViewModel = ViewModelProvider(this)[RedeemViewModel::class.java]


        redeemBtn.setOnClickListener {
            theViewModel.redeemPoints()
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // synthetic view lookups are not reached without a view.
        theViewModel.stateLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.ERROR -> {
                    dialogHelper.dismiss()
                    result.message?.let { showShortToast(requireContext(), it) }
                }
                Status.LOADING -> dialogHelper.show()
                Status.SUCCESS -> {
                    dialogHelper.dismiss()
                    // The close button is built in code and shown inside the result dialog. Tapping
                    // it dismisses that dialog.
                    val closeBtn = TextView(context)
                    closeBtn.apply {
                        text = getString(R.string.close)
                    }
                    val resultDialog = AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.points_redeemed))
                        .setMessage(getString(R.string.thanks_for_participating))
                        .setView(closeBtn)
                        .show()
                    // The listener is attached after show() because it needs the dialog instance
                    // that show() returns.
                    closeBtn.setOnClickListener { resultDialog.dismiss() }
                }
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
