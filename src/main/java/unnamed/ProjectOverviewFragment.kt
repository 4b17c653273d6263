/*
 * Fills the project overview screen from a ProjectDetailFragItem that newInstance stores in the
 * arguments under "PROJECT_DETAIL_ITEM". onCreateView inflates the layout, onViewCreated binds
 * every view field and may reveal the sales-kit text, and onActivityCreated then fills the fields,
 * starts TowerListViewModel requests and wires the click handlers. onActivityCreated relies on the
 * fields that onViewCreated assigned, so that order must hold. The host activity must be a
 * ProjectDetailActivity, because its shareText is read through a direct cast.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProjectDetailFragItem
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.winnre.larsentoubro.R

// Overview part of the project details page
class ProjectOverviewFragment : Fragment() {
    /** The disclaimer sheet's view, replaced on each tap of the disclaimer. */
    @JvmField var bottomSheetDialogView: View? = null
    /**
     * Assigned in onViewCreated; reading any of these views before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View
    private lateinit var towerHeader: TextView
    private lateinit var towerRecyclerView: RecyclerView
    private lateinit var projectBannerImage: ImageView
    private lateinit var rateText: TextView
    private lateinit var projectNameText: TextView
    private lateinit var descriptionText: TextView
    private lateinit var readMoreText: TextView
    private lateinit var salesKitButton: Button
    private lateinit var reraText: TextView
    private lateinit var carpetAreaText: TextView
    private lateinit var towerText: TextView
    private lateinit var possessionText: TextView
    private lateinit var addressText: TextView
    private lateinit var configurationText: TextView
    private lateinit var projectStatusImage: ImageView
    private lateinit var disclaimerImage: ImageView
    private lateinit var shareDetailsButton: Button
    private lateinit var horizontalLine: View
    private lateinit var towerLabel: TextView
    private lateinit var possessionLabel: TextView
    private lateinit var bottomLine: View
    private lateinit var verticalLine: View
    private lateinit var dividerLine: View
    private lateinit var reraLabel: TextView
    /**
     * Stays null until onActivityCreated, which is why every use goes through ?.
     */
    private var viewModel: TowerListViewModel? = null
    private lateinit var digitalSalesKitText: TextView
    private lateinit var digitalSalesKitLabel: TextView
    lateinit var shareInfluenceLayout: ConstraintLayout
    lateinit var shareInfluencerLink: TextView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_happinest_overview, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each id must exist in fragment_happinest_overview; a missing id returns null, which
        // Kotlin rejects when assigning it to these non-null fields.
        towerHeader = view.findViewById(R.id.towerLab)
        towerRecyclerView = view.findViewById(R.id.towerRV)
        projectBannerImage = view.findViewById(R.id.projectBannerIV)
        rateText = view.findViewById(R.id.rateOTV)
        projectNameText = view.findViewById(R.id.projectNameOTV)
        descriptionText = view.findViewById(R.id.descriptionOTV)
        readMoreText = view.findViewById(R.id.readMore)
        salesKitButton = view.findViewById(R.id.btnSalesKit)
        reraText = view.findViewById(R.id.reraOTV)
        carpetAreaText = view.findViewById(R.id.carpetAreaOTV)
        towerText = view.findViewById(R.id.towerOTV)
        possessionText = view.findViewById(R.id.possessionOTV)
        addressText = view.findViewById(R.id.addressOTV)
        configurationText = view.findViewById(R.id.configurationOTV)
        projectStatusImage = view.findViewById(R.id.projectStatusOIV)
        disclaimerImage = view.findViewById(R.id.disclaimerOIV)
        shareDetailsButton = view.findViewById(R.id.btn_share_details)
        horizontalLine = view.findViewById(R.id.horizontalLine)
        towerLabel = view.findViewById(R.id.towerLabel)
        possessionLabel = view.findViewById(R.id.possessionLabel)
        bottomLine = view.findViewById(R.id.bottomLine)
        verticalLine = view.findViewById(R.id.verticallLine)
        dividerLine = view.findViewById(R.id.line1)
        reraLabel = view.findViewById(R.id.reraLabel)

        digitalSalesKitText = view.findViewById(R.id.digital_sales_kit_txt)
        digitalSalesKitLabel = view.findViewById(R.id.digital_sales_kit_lbl)
        shareInfluenceLayout = view.findViewById(R.id.shareInfluence)
        shareInfluencerLink = view.findViewById(R.id.shareInfluencerLink)
        // The cast throws ClassCastException under any other host activity. The sales-kit text and
        // label become visible only when shareText is non-empty; otherwise they keep the layout's
        // visibility.
        val shareText = (activity as ProjectDetailActivity).shareText
        if (!shareText.isNullOrEmpty()) {
            val salesKitText = (activity as ProjectDetailActivity).shareText ?: ""
            digitalSalesKitText.visibility = VISIBLE
            digitalSalesKitLabel.visibility = VISIBLE
            digitalSalesKitText.text = salesKitText
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment, and the observers below are tied to the
        // fragment's view.
        viewModel = ViewModelProvider(this).get(TowerListViewModel::class.java)
        // Any error value shows the same "Error" message; the value itself is ignored.
        viewModel?.errorState?.observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer<Any?> { showMessage("Error") }
        )
        // The observer body is empty, so loading changes alter nothing on screen.
        viewModel?.loadingState?.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { })
        // This requires the argument set by newInstance; if it is absent, the null fails the cast
        // to the non-null type.
        val item = arguments?.getSerializable("PROJECT_DETAIL_ITEM") as ProjectDetailFragItem
        // The influencer link is requested only when the flag is exactly true; a null config or
        // flag counts as off and hides the share layout.
        if (activity?.let { ConfigLoader.getConfig(it) }?.jsonConfig?.enableInfluencerLink == true) {
            // The URL is the fixed base plus the custom link and query; for example, custom link
            // "abc", projectId 12 and id 7 give base + "abc?projectId=12&userId=7".
            val url: String = "https://prod.rewards.example/" + context?.let { ConfigLoader.getConfig(it) }?.jsonConfig?.customLinkForInfluencerLink + "?projectId=" + item.projectId + "&userId=" + context?.let { ConfigLoader.getCpId(it) }
            viewModel?.loadInfluencerLink(url)
        } else {
            shareInfluenceLayout.visibility = GONE
        }
        // The towers load here, but the header and list that show them are hidden at the end of
        // this method.
        viewModel?.loadTowers(item.projectId)
        // The price is hidden only when the flag is false; a null config or flag leaves it
        // visible.
        if (context?.let { ConfigLoader.getConfig(it) }?.jsonConfig?.shouldDisplayProjectPrice == false) {
            rateText.visibility = View.GONE
        } else {
            rateText.visibility = View.VISIBLE
        }
        // A null or empty image URL shows dummy2 directly; otherwise dummy2 is the placeholder
        // while the remote image loads.
        if (item.projectBgImage.isNullOrEmpty()) {
            loadImageResource(projectBannerImage, R.drawable.dummy2)
        } else {
            loadImageWithPlaceholder(projectBannerImage, item.projectBgImage, R.drawable.dummy2)
        }
        // For example, a rate of 45 displays as "₹ 45 Onwards".
        rateText.text = "₹ ${item.rate} Onwards"
        projectNameText.text = item.projectName
        descriptionText.text = item.projectDescription
        // On a tap, the activity's shareText is read again at that moment and passed to shareUrl.
        val shareText = (activity as ProjectDetailActivity).shareText
        if (!shareText.isNullOrEmpty()) {
            digitalSalesKitText.visibility = VISIBLE
            digitalSalesKitText.setOnClickListener {
                shareUrl((activity as ProjectDetailActivity).shareText)
            }
        }
        // Sharing runs from the influencerState observer, so it fires when that state delivers the
        // link requested by loadInfluencerLink; a tap's observer shares once and is removed.
        shareInfluenceLayout.setOnClickListener {
            // Clearing first keeps repeated taps from stacking observers on the same state.
            viewModel?.influencerState?.removeObservers(viewLifecycleOwner)
            viewModel?.influencerState?.observe(viewLifecycleOwner, ViewStateObserver7 {
                viewModel?.influencerState?.removeObservers(viewLifecycleOwner)
                // The configured share text is sent with the delivered influencer value as
                // shareInfluencerTxt.
                context?.let { it1 -> shareUrl(ConfigLoader.getShareText(it1), shareInfluencerTxt = it) }
            })
        }
        // Collapse long descriptions to three lines and offer "read more"
        descriptionText.viewTreeObserver?.addOnGlobalLayoutListener(DescriptionLayoutListener(descriptionText) {
            if (descriptionText.lineCount > 3) {
                descriptionText.maxLines = 3
                readMoreText.visibility = View.VISIBLE
            } else {
                descriptionText.maxLines = Int.MAX_VALUE
                readMoreText.visibility = View.GONE
            }
        })
        // The tap opens DetailDescFragment in R.id.container with the same item; because of the
        // back stack entry, Back returns to this overview.
        readMoreText.setOnClickListener {
            parentFragmentManager.beginTransaction().addToBackStack(null)
                    .replace(R.id.container, DetailDescFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("PROJECT_DETAIL_ITEM", this@ProjectOverviewFragment.arguments?.getSerializable("PROJECT_DETAIL_ITEM"))
                        }
                    })
                    .commit()
        }
        // The sales kit replaces this fragment the same way but gets no arguments.
        salesKitButton.setOnClickListener {
            parentFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.container, SalesKitFragment())
                    .commit()
        }
        // Commas become line breaks, so "A1,B2" shows on two lines.
        reraText.text = item.reraNumber.replace(",", "\n")
        carpetAreaText.text = item.area

        // A null or empty tower shows "--".
        if (item.tower.isNullOrEmpty()) {
            towerText.text="--"
        } else {
            towerText.text = item.tower
        }


        // Empty date text shows "--"; otherwise the text is reformatted to the "dd MMM yyyy"
        // pattern.
        if (item.possessionDate.toString().isEmpty()) {
            possessionText.text="--"
        } else {
            val newDate = item.possessionDate.toString().reformatDate("dd MMM yyyy")
            possessionText.text = newDate
        }
        addressText.text = item.address
        Log.e("TAG", "onActivityCreated8: "+ item.apartmentTypeNames+"  "+item.customApartmentTypes )
        // Every "Other" is replaced by the custom type, so "2BHK, Other" with "Studio" gives
        // "2BHK, Studio"; with no custom type, "Other" is removed. Null or empty names show "Not
        // available".
        configurationText.text = if (item.apartmentTypeNames.isNullOrEmpty())  "Not available" else {
            var s2 = item.apartmentTypeNames
            val customApartmentType: String? = item.customApartmentTypes
            if(s2.contains("Other")){
              s2 = if(customApartmentType!=null) s2.replace("Other", customApartmentType) else s2.replace("Other", "")
            }
            s2
        }
        when {
            // Three status strings pick their own icon and every other value falls to the occupy
            // icon; each branch tints the icon white. requireContext throws if the fragment is
            // detached.
            item.status == "NEWLY_LAUNCHED" -> {
                projectStatusImage.setImageResource(R.drawable.ic_newly_launch)
                projectStatusImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
            }
            item.status == "UNDER_CONSTRUCTION" -> {
                projectStatusImage.setImageResource(R.drawable.ic_construction_icon)
                projectStatusImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
            }
            item.status == "READY_FOR_FIT_OUTS" -> {
                projectStatusImage.setImageResource(R.drawable.ic_ready_to_fit_out_line)
                projectStatusImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
            }
            else -> {
                projectStatusImage.setImageResource(R.drawable.ic_project_status_occupy)
                projectStatusImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
        // The disclaimer opens in DisclaimerPdfViewerActivity, with item.disclaimer passed as the
        // "url" extra.
        disclaimerImage.setOnClickListener {
            //show pdf
            startActivity(Intent(activity, DisclaimerPdfViewerActivity::class.java).putExtra("url", item.disclaimer))
        }
        // The button shares the project's websiteUrl.
        shareDetailsButton.setOnClickListener {
            shareUrl(item.websiteUrl)
        }
        // The tower header and list are always hidden, and the fixed summary rows are always
        // shown, whatever the layout declares.
        towerHeader.visibility = GONE
        towerRecyclerView.visibility = GONE
        horizontalLine.visibility = VISIBLE
        towerLabel.visibility = VISIBLE
        towerText.visibility = VISIBLE
        possessionLabel.visibility = VISIBLE
        possessionText.visibility = VISIBLE
        bottomLine.visibility = VISIBLE
        verticalLine.visibility = VISIBLE
        dividerLine.visibility = VISIBLE
        reraLabel.visibility = VISIBLE
        reraText.visibility = VISIBLE
    }

    companion object Factory {
        @JvmField val DEFAULT_VALUE = 0

        /**
         * Creates the fragment through the arguments Bundle rather than constructor parameters;
         * the item goes under the key that onActivityCreated and the "read more" handler read
         * back.
         */
        fun newInstance(item: ProjectDetailFragItem): ProjectOverviewFragment {
            return ProjectOverviewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("PROJECT_DETAIL_ITEM", item)
                }
            }
        }
    }
}
