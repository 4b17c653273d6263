/*
 * Builds one page of a three-page registration tutorial shown inside
 * RegistrationTutorialsActivity, choosing which sections of a shared layout to show from a page
 * number in the arguments bundle. newInstance or Factory.newInstance stores the page, onCreate
 * reads it back, and onCreateView fills four lists of document names, binds each list to its own
 * BasicDetailAdapter and RecyclerView, then sets the image, title, text and buttons for page 0, 1
 * or 2. The list fields and adapters are state that every onCreateView call rebuilds. The
 * navigation buttons call methods on the host activity, so the fragment only works when attached
 * to that activity type.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity
import com.beltenor.winnre.larsentoubro.R
import me.relex.circleindicator.CircleIndicator

class RegistrationDocsFragment : Fragment() {

    /**
     * Document names for the four sections. These fields live as long as the fragment instance,
     * not the view, so onCreateView clears them before filling them again.
     */
    val basicDocs = ArrayList<String>()
    val additionalDocs = ArrayList<String>()
    val firmDocs = ArrayList<String>()
    val pvtDocs = ArrayList<String>()
    /**
     * These are assigned in onCreateView; reading any of them before the first onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basicAdapter: BasicDetailAdapter
    lateinit var additionalAdapter: BasicDetailAdapter
    lateinit var firmAdapter: BasicDetailAdapter
    lateinit var pvtAdapter: BasicDetailAdapter
    /**
     * Selects the page: 0 is the welcome page, 1 is titled "Information Required" and 2 is titled
     * "Documents Required". It stays DEFAULT_PAGE when the fragment has no arguments.
     */
    private var pageNumber = DEFAULT_PAGE
    private lateinit var rootView: View

    companion object {
        const val DEFAULT_PAGE = 0

        /**
         * Stores the page under the "pageNumber" key, which is the key onCreate reads. The
         * arguments bundle is kept when the FragmentManager recreates the fragment, which a
         * constructor parameter would not be.
         */
        fun newInstance(pageNumber: Int): RegistrationDocsFragment {
            val fragment = RegistrationDocsFragment()
            fragment.arguments = Bundle().apply { putInt("pageNumber", pageNumber) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, so a bundle without it also gives page 0.
            pageNumber = it.getInt("pageNumber")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // rootView must be set first, because every later findViewById call reads from it,
        // including the calls inside defaultUseCase.
        rootView = inflater.inflate(R.layout.fragment_reistration_tutorial, container, false)

        val packageName = "Harborline"
        // This flag chooses between two sets of headings and document lists below. When it is
        // false, the headings keep whatever text the inflated layout defines.
        val isPartnerFlavor = packageName == "Summitview"
        // When the fragment comes back from the back stack, onCreateView runs again on the same
        // instance. Without these clears, each visit would append another copy of every entry.
        basicDocs.clear()
        additionalDocs.clear()
        firmDocs.clear()
        pvtDocs.clear()

        if (isPartnerFlavor) {
            rootView.findViewById<AppCompatTextView>(R.id.head_DR).setText("You'll be required to upload the following documents:")
        }

        if (isPartnerFlavor) {
            rootView.findViewById<AppCompatTextView>(R.id.basic_DR2).setText("Mandatory Documents for Registering")
            basicDocs.add("RERA*")
            basicDocs.add("PAN*")
        } else {
            basicDocs.addAll(
                mutableListOf(
                    "RERA Certificate",
                    "PAN",
                    "GST",
                    "Cancelled Cheque",
                    "Aadhaar Card"
                )
            )
        }
        //BASIC
        basicAdapter = BasicDetailAdapter(requireContext())
        rootView.findViewById<RecyclerView>(R.id.basic_detail_rv).apply {
            // A GridLayoutManager with a span count of 1 puts the items in a single column.
            layoutManager =
                GridLayoutManager(requireContext(), 1)
            adapter = basicAdapter
        }

        if (isPartnerFlavor) {
            rootView.findViewById<AppCompatTextView>(R.id.additional_DR).setText("Documents Required for Invoicing")
            additionalDocs.add("Signed Agreement")
            additionalDocs.add("Cancelled Cheque")
            additionalDocs.add("GST Certificate")
            additionalDocs.add("AADHAR")
            additionalDocs.add("MSMED")
        } else {
            additionalDocs.addAll(
                mutableListOf(
                    "Last 2 Years Income Tax Return/Declaration.",
                    "Individual Stamp. (As per RERA Certificate)",
                )
            )
        }
        //ADDITIONAL
        additionalAdapter = BasicDetailAdapter(requireContext())
        rootView.findViewById<RecyclerView>(R.id.additional_docs_rv1).apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = additionalAdapter
        }

        //FIRM
        if (isPartnerFlavor) {
            rootView.findViewById<AppCompatTextView>(R.id.additional_Firm_DR).setText("Additional Documents for Public/Private Limited Company")
            firmDocs.add("Certificate of Incorporation")
        } else {
            firmDocs.add("Partnership Deed")
            firmDocs.add("Resolution for authorised signatory.")
            firmDocs.add("Last 2 Years Income Tax Return/Declaration.")
            firmDocs.add("Stamp (As per RERA Certificate)")
        }

        firmAdapter = BasicDetailAdapter(requireContext())
        rootView.findViewById<RecyclerView>(R.id.additional_docs_rv2).apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = firmAdapter
        }

        //PVT
        if (isPartnerFlavor) {
            // With the partner flag set, the private-company heading is blanked and pvtDocs stays
            // empty, so the section shows neither a title nor any rows.
            rootView.findViewById<AppCompatTextView>(R.id.additional_pvt_DR).setText("")
        } else {
            pvtDocs.add("Last 2 Years Income Tax Return/Declaration.")
            pvtDocs.add("Board Resolution")
            pvtDocs.add("MOA - Memorandum Of Association")
            pvtDocs.add("Company Stamp")
        }



        pvtAdapter = BasicDetailAdapter(requireContext())
        rootView.findViewById<RecyclerView>(R.id.additional_docs_rv3).apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = pvtAdapter
        }

        val viewModel = ViewModelProvider(this).get(SignDocumentViewModel::class.java)
        // The cast throws ClassCastException under any other activity. The toolbar, skip label and
        // indicator are looked up in the host's views, not in rootView, and are made visible on
        // every page.
        val hostActivity = requireActivity() as RegistrationTutorialsActivity
        hostActivity.findViewById<View>(R.id.toolbar).isVisible = true
        hostActivity.findViewById<AppCompatTextView>(R.id.tv_skip_reg_tutorial).isVisible = true
        hostActivity.findViewById<CircleIndicator>(R.id.ci_reg_indicator_tutorial).isVisible = true
        // ScrollTouchListener is attached on every page except 2; page 2 keeps the ScrollView's
        // own touch handling.
        if (pageNumber != 2) {
            rootView.findViewById<ScrollView>(R.id.scrollView)
                .setOnTouchListener(ScrollTouchListener())
        }

        val welcomeText =
            "Dear Business Partner, \n\nMake your home-selling journey easy and convenient by signing up with ${
                getString(R.string.app_name)
            }. Track your leads and manage your invoices seamlessly on a single platform. \n\nNow enhance your selling experience in only a few minutes."

        // This local function captures rootView and welcomeText, and only page 0 calls it.
        fun defaultUseCase() {
            rootView.findViewById<AppCompatTextView>(R.id.tv_desc_reg_tutorial_frag).isVisible = true
            rootView.findViewById<TextView>(R.id.tv_desc_reg_terms_cond).isVisible = false
            // INVISIBLE, unlike GONE, hides these sections but keeps the space they take in the
            // constraint layout.
            rootView.findViewById<ConstraintLayout>(R.id.tv_infoReq_reg_tutorial_frag).visibility = View.INVISIBLE
            rootView.findViewById<ConstraintLayout>(R.id.tv_docReq_reg_tutorial_frag).visibility = View.INVISIBLE
            rootView.findViewById<AppCompatImageView>(R.id.iv_reg_tutorial_frag).setImageResource(R.drawable.ic_reg_tutorial_1)
            rootView.findViewById<AppCompatTextView>(R.id.tv_tiltle_reg_tutorial_frag).text = "Welcome to ${getString(R.string.app_name)}" + "\n mobile app!"
            rootView.findViewById<AppCompatTextView>(R.id.tv_desc_reg_tutorial_frag).text = welcomeText
            rootView.findViewById<AppCompatTextView>(R.id.tv_desc_reg_tutorial_frag).movementMethod = LinkMovementMethod.getInstance()
            rootView.findViewById<AppCompatTextView>(R.id.tv_desc_reg_tutorial_frag)
                .setGravity(Gravity.CENTER)
            // Together, the two lookups only test for true. A null config or a null flag leaves
            // layout_login_with as the layout inflated it, and page 0 never hides it here.
            if (ConfigLoader.getConfig(requireActivity())?.jsonConfig?.loginWithReloyEnabled != null) {
                if (ConfigLoader.getConfig(requireActivity())?.jsonConfig?.loginWithReloyEnabled == true) {
                    rootView.findViewById<ConstraintLayout>(R.id.layout_login_with).isVisible = true
                }
            }

            // btn_next_reg_tutorial_frag0 is the page-0 button. Pages 1 and 2 hide it and show
            // btn_next_reg_tutorial_frag instead, and both buttons call goToNextPage.
            rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_tutorial_frag0).isVisible =
                true
            rootView.findViewById<AppCompatTextView>(R.id.btn_back_reg_tutorial_frag).isVisible =
                false
            rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_tutorial_frag).isVisible =
                false
            val termsAndConditions = getString(R.string.terms_and_conditions)
            val clickableText = getString(R.string.terms_and_conditions_clickable)

            val spannableString = SpannableStringBuilder(termsAndConditions)

            val clickableSpan = TermsClickableSpan()


            val start = termsAndConditions.indexOf(clickableText)
            val end = start + clickableText.length
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at either
            // of its edges.
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            rootView.findViewById<TextView>(R.id.tv_desc_reg_terms_cond).text = spannableString
            // Without LinkMovementMethod, taps on this TextView would not reach the
            // ClickableSpan's onClick.
            rootView.findViewById<TextView>(R.id.tv_desc_reg_terms_cond).movementMethod =
                LinkMovementMethod.getInstance()
        }
        // A page number other than 0, 1 or 2 matches no branch, so the page stays as the layout
        // was inflated, apart from the lists and listeners set below.
        when (pageNumber) {
            0 -> {
                defaultUseCase()
            }

            1 -> {
                rootView.findViewById<AppCompatImageView>(R.id.iv_reg_tutorial_frag)
                    .setImageResource(R.drawable.ic_reg_tutorial_2)
                rootView.findViewById<AppCompatTextView>(R.id.tv_tiltle_reg_tutorial_frag).text =
                    "Information Required"
                rootView.findViewById<AppCompatTextView>(R.id.tv_desc_reg_tutorial_frag).visibility =
                    View.INVISIBLE
                rootView.findViewById<TextView>(R.id.tv_desc_reg_terms_cond).isVisible = false
                rootView.findViewById<ConstraintLayout>(R.id.tv_docReq_reg_tutorial_frag).visibility =
                    View.INVISIBLE
                rootView.findViewById<ConstraintLayout>(R.id.tv_infoReq_reg_tutorial_frag).isVisible =
                    true
                rootView.findViewById<AppCompatTextView>(R.id.head_IFR).setGravity(Gravity.CENTER)
                rootView.findViewById<ConstraintLayout>(R.id.layout_login_with).isVisible = false
                rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_tutorial_frag).isVisible =
                    true
                rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_tutorial_frag0).isVisible =
                    false
            }

            2 -> {
                rootView.findViewById<AppCompatImageView>(R.id.iv_reg_tutorial_frag)
                    .setImageResource(R.drawable.ic_reg_tutorial_3)
                rootView.findViewById<AppCompatTextView>(R.id.tv_tiltle_reg_tutorial_frag).text =
                    "Documents Required"
                rootView.findViewById<AppCompatTextView>(R.id.tv_desc_reg_tutorial_frag).visibility =
                    View.INVISIBLE
                rootView.findViewById<TextView>(R.id.tv_desc_reg_terms_cond).isVisible = false
                rootView.findViewById<ConstraintLayout>(R.id.layout_login_with).isVisible = false
                rootView.findViewById<ConstraintLayout>(R.id.tv_infoReq_reg_tutorial_frag).visibility =
                    View.INVISIBLE
                rootView.findViewById<ConstraintLayout>(R.id.tv_docReq_reg_tutorial_frag).isVisible =
                    true

                rootView.findViewById<AppCompatTextView>(R.id.head_DR).setGravity(Gravity.CENTER)
                // Page 2 is the last page. Its next button is relabeled "Start" but still calls
                // goToNextPage, like the other pages.
                rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_tutorial_frag).apply {
                    isVisible = true
                    setText("Start")
                }
                rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_tutorial_frag0).isVisible = false
            }
        }

        // The lists are submitted on every page, including pages whose sections are hidden. All of
        // the add calls above run before this point, so each list is complete when it is
        // submitted.
        basicAdapter.submitList(basicDocs)
        additionalAdapter.submitList(additionalDocs)
        firmAdapter.submitList(firmDocs)
        pvtAdapter.submitList(pvtDocs)

        // Back is handled by the host's onBackPressed. defaultUseCase hides this button on page 0;
        // on the other pages its visibility comes from the layout.
        rootView.findViewById<AppCompatTextView>(R.id.btn_back_reg_tutorial_frag).setOnClickListener {

            (requireActivity() as RegistrationTutorialsActivity).onBackPressed()
        }

        rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_tutorial_frag)
            .setOnClickListener {
                (requireActivity() as RegistrationTutorialsActivity).goToNextPage()
            }
        rootView.findViewById<AppCompatTextView>(R.id.btn_next_reg_tutorial_frag0)
            .setOnClickListener {
                (requireActivity() as RegistrationTutorialsActivity).goToNextPage()
            }

        // The login button hands control to the host through openSignUp.
        rootView.findViewById<AppCompatTextView>(R.id.btn_login_reg_tutorial_frag)
            .setOnClickListener {
                (requireActivity() as RegistrationTutorialsActivity).openSignUp()
            }
        return rootView
    }

    /**
     * Gives the same result as the companion newInstance: a new fragment with the page stored
     * under the same "pageNumber" key.
     */
    object Factory {
        fun newInstance(pageNumber: Int): RegistrationDocsFragment {
            val fragment = RegistrationDocsFragment()
            val bundle = Bundle()
            bundle.putInt("pageNumber", pageNumber)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Once LinkMovementMethod is set, taps inside the span's range are sent to onClick.
     * ClickableSpan's default drawing also underlines that range.
     */
    class TermsClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // The span only marks the terms text as a link; clicking does nothing.
        }
    }


}
