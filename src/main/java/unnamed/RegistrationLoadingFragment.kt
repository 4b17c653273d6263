/*
 * Shows one of three registration result panels (loading, success or failure), chosen by a page
 * number passed in through the fragment arguments. newInstance stores the number under
 * "pageNumber", and onCreate reads it back. onCreateView then inflates the layout, hides the host
 * activity's toolbar, skip text and page indicator, shows the matching panel and wires its button.
 * The host must be a RegistrationTutorialsActivity, or the cast in onCreateView throws.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity
import com.beltenor.winnre.larsentoubro.R
import me.relex.circleindicator.CircleIndicator

/**
 * This is top-level, so each onCreateView replaces the view held for every instance.
 */
private lateinit var rootView: View

class RegistrationLoadingFragment : Fragment() {

    /**
     * This stays 0 (the loading panel) when the fragment is created without arguments.
     */
    private var pageNumber = DEFAULT_PAGE_NUMBER

    companion object {
        const val DEFAULT_PAGE_NUMBER = 0
        // newInstance constructor for creating fragment with arguments
        fun newInstance(pageNumber: Int): RegistrationLoadingFragment {
            val fragmentFirst = RegistrationLoadingFragment()
            val args = Bundle()
            // The key must match the one read in onCreate. A mismatch would leave every page on
            // the default 0.
            args.putInt("pageNumber", pageNumber)
            fragmentFirst.arguments = args
            return fragmentFirst
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, so arguments without "pageNumber" also
        // give the loading panel.
        if (arguments != null) {
            pageNumber = requireArguments().getInt("pageNumber")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_reistration_loading, container, false)
        // This throws ClassCastException if the fragment is attached to any other activity.
        val activity = requireActivity() as RegistrationTutorialsActivity
        // These three activity views stay hidden after this fragment runs, since nothing here
        // makes them visible again.
        activity.findViewById<View>(R.id.toolbar).visibility = View.GONE
        activity.findViewById<AppCompatTextView>(R.id.tv_skip_reg_tutorial).visibility = View.GONE
        activity.findViewById<CircleIndicator>(R.id.ci_reg_indicator_tutorial).visibility =
            View.GONE
        // A page number other than 0, 1 or 2 matches no branch. The panels then keep the
        // visibility set in the layout file, and the button gets no listener or text.
        when (pageNumber) {
            0 -> {
                rootView.findViewById<ConstraintLayout>(R.id.layout_loading).visibility =
                    View.VISIBLE
                rootView.findViewById<ConstraintLayout>(R.id.layout_success).visibility = View.GONE
                rootView.findViewById<ConstraintLayout>(R.id.layout_failure).visibility = View.GONE
                rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_loading_frag).visibility =
                    View.GONE
            }
            1 -> {
                rootView.findViewById<ConstraintLayout>(R.id.layout_loading).visibility = View.GONE
                rootView.findViewById<ConstraintLayout>(R.id.layout_success).visibility =
                    View.VISIBLE
                rootView.findViewById<ConstraintLayout>(R.id.layout_failure).visibility = View.GONE
                rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_loading_frag).visibility =
                    View.VISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_loading_frag).text =
                    "Continue"
                // Page 1 (success) passes 3 to OnboardingClickListener, while page 2 (failure)
                // passes 6 to ActionClickListener3, together with this fragment.
                rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_loading_frag)
                    .setOnClickListener(
                        OnboardingClickListener(
                            3,
                            this
                        )
                    )
            }
            2 -> {
                rootView.findViewById<ConstraintLayout>(R.id.layout_loading).visibility = View.GONE
                rootView.findViewById<ConstraintLayout>(R.id.layout_success).visibility = View.GONE
                rootView.findViewById<ConstraintLayout>(R.id.layout_failure).visibility =
                    View.VISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_loading_frag).visibility =
                    View.VISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_loading_frag).text =
                    "Continue Empanelment"
                rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_loading_frag)
                    .setOnClickListener(
                        ActionClickListener3(
                            6,
                            this
                        )
                    )
            }
        }
        return rootView
    }

    /**
     * This only calls through to super, so the file-level rootView still refers to the old layout
     * after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
