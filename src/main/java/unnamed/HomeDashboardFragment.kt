/*
 * Builds a home dashboard screen with a rotating banner pager, a grid of menu cards taken from the
 * saved config, a short feature grid, an account summary and a push notification feed.
 * onViewCreated gets four view models, fires their requests, sets up each list, then registers
 * LiveData observers. These observers copy results into the shared banners and registeredEvents
 * lists or straight into the views. The banner rotation coroutine reads the same banners list the
 * adapter shows; it starts in onViewCreated and is cancelled in onDestroyView. The companion holds
 * the e-learning access check and the amount shortener used by both summary observers.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.BannerContent
import com.beltenor.brigade.data.models.MenuItems
import com.beltenor.brigade.data.models.RegisteredEvents
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.ui.e_learning.ELearningActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.BuildConfig
import com.beltenor.winnre.larsentoubro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeDashboardFragment : Fragment() {

    lateinit var binding: HomeDashboardBinding
    private lateinit var homeViewModel: LogoutViewModel
    lateinit var bannerAdapter: BannerPagerAdapter
    private lateinit var eventsViewModel: EventsViewModel
    private lateinit var accountSummaryVM: AccountSummaryViewModel
    lateinit var newTagsAdapter: NewTagsAdapter
    private lateinit var notificationViewModel: NotificationViewModel
    lateinit var notificationFeedAdapter: NotificationListAdapter
    /**
     * Handed to bannerAdapter by reference, so the adapter, the banner observer that refills it in
     * place and the rotation loop that reads its size all see the same contents.
     */
    @JvmField val banners = ArrayList<BannerContent>()
    private lateinit var homeCardAdapter: HomeCardAdapter
    /**
     * Filled only by the events observer, which clears it on each success, so it holds just the
     * latest response's content.
     */
    @JvmField val registeredEvents = ArrayList<RegisteredEvents>()
    /**
     * Lazy and built from requireContext(), so it is created on the first LOADING or SUCCESS and
     * may only be touched while the fragment is attached; both summary observers share this one
     * dialog.
     */
    val summaryHelper by lazy { LoadingDialog(requireContext()) }
    /**
     * Shown only when no network is available at view creation.
     */
    private val cardHelper by lazy { DialogHelper(requireContext()) }
    /**
     * Kept so the next view creation or onDestroyView can stop the running rotation loop.
     */
    private var bannerJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HomeDashboardBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes each view model to the fragment, so they survive view
        // recreation but not the fragment.
        homeViewModel = ViewModelProvider(this)[LogoutViewModel::class.java]
        eventsViewModel = ViewModelProvider(this)[EventsViewModel::class.java]
        accountSummaryVM = ViewModelProvider(this)[AccountSummaryViewModel::class.java]
        notificationViewModel = ViewModelProvider(this)[NotificationViewModel::class.java]

        // Requests fire before the observers below exist; LiveData hands its latest value to an
        // observer once it becomes active, so an early result is not lost.
        homeViewModel.fetchBanners()
        // The partner's registered events, which an event banner's tap looks its event up in.
        eventsViewModel.getRegisteredEvents()
        // Sales-role users get no summary request at all, so the summary views keep their layout
        // text; sales managers or employees get the sales summary, everyone else the plain account
        // summary.
        if (!isSalesRole(requireContext())) {
            if (isSalesManagerOrEmployee(requireContext())) {
                accountSummaryVM.getSalesAccountSummary(null, null, null, BuildConfig.FLAVOR == "Brigade_Partner")
            } else {
                accountSummaryVM.getAccountSummary(null, null, BuildConfig.FLAVOR == "Brigade_Partner")
            }
        }

        // When offline, the notification request is skipped and the feed stays at the empty list
        // submitted below.
        if (isNetworkAvailable(requireContext())) {
            notificationViewModel.getNotifications(6, "PUSH", null, null, null)
        } else {
            cardHelper.show()
        }

        // Banner init and loading
        bannerAdapter = BannerPagerAdapter(banners, BannerClickHandler(this))
        binding.bannerVP.apply {
            adapter = bannerAdapter
            clipToPadding = false
            // These values are in pixels; with clipToPadding off, the 80 px side padding lets
            // neighbouring banners show at the edges, and pages sit 40 px apart.
            setPadding(80, 0, 80, 0)
            pageMargin = 40
        }

        // Cycle through the banners
        bannerJob?.cancel()
        // The loop runs on the main thread in its own scope, not tied to the view lifecycle, so
        // only the cancel in onDestroyView stops it.
        bannerJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                delay(3000)
                if (banners.isNotEmpty()) {
                    // The modulo wraps the last page back to the first: with 3 banners, page 2
                    // becomes (2 + 1) % 3 = 0; the size check avoids dividing by zero before
                    // banners arrive.
                    binding.bannerVP.currentItem = (binding.bannerVP.currentItem + 1) % banners.size
                }
            }
        }
        binding.salesSummaryViewMore.setOnClickListener { openELearning(this) }

        // Menu
        homeCardAdapter = HomeCardAdapter(requireContext(), FragmentClickHandler(this))
        val gridLayoutManager = GridLayoutManager(requireContext(), 3) // 3 items per row
        binding.crdRv.layoutManager = gridLayoutManager
        binding.crdRv.adapter = homeCardAdapter
        // A card is kept only if it is non-null, visible, has a value and that value matches a
        // WineCategories key; a missing config or card list yields an empty grid.
        val cpHomeCards = UserPrefs.getConfig(requireContext())?.jsonConfig?.cpHomeCardScreens
            ?.mapNotNull { item ->
                // filter only valid visible cards
                if (item != null && item.visible && item.value != null) {
                    // On duplicate keys, the first matching category wins.
                    val category = WineCategories.entries.firstOrNull {
                        it.categoryKey == item.value
                    }
                    if (category != null) {
                        MenuItems(
                            category.rawResourceId,
                            "${item.title}",
                            0,
                            category.categoryId
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            } ?: emptyList()

        homeCardAdapter.submitList(cpHomeCards)

        // features
        val menu = HomeMenu(requireActivity()).getMenuList()
        newTagsAdapter = NewTagsAdapter(requireContext(), MenuItemClickListener(this))
        binding.tagsRv.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.tagsRv.adapter = newTagsAdapter
        // The grid shows at most the first four features, while the button below passes the whole
        // list.
        newTagsAdapter.submitList(menu.take(4))
        binding.moreFeatureViewMore.setOnClickListener {
            startActivity(
                Intent(requireContext(), MoreFeaturesActivity::class.java).apply {
                    // The list is copied into an ArrayList to put it into the intent extras.
                    putExtra(
                        Constants.MORE_FEATURES_EXTRA, ArrayList(menu)
                    )
                }
            )
        }

        // Notification feed
        notificationFeedAdapter = NotificationListAdapter()
        binding.feedRv.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = notificationFeedAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
        // Starts the feed empty until the notifications observer delivers content.
        notificationFeedAdapter.submitList(emptyList())

        homeViewModel.bannerResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                null -> {}
                Status.LOADING -> Unit
                Status.SUCCESS -> {
                    banners.clear()
                    banners.addAll(it.data ?: emptyList())
                    // A full refresh is needed because the list is changed in place rather than
                    // replaced.
                    bannerAdapter.notifyDataSetChanged()
                }
                Status.ERROR -> Unit
            }
        }

        eventsViewModel.eventsResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                null -> {}
                Status.LOADING -> Unit
                Status.SUCCESS -> {
                    registeredEvents.clear()
                    // A SUCCESS with null data leaves the list empty after the clear above.
                    it.data?.let { data ->
                        registeredEvents.addAll(data.content)
                    }
                }
                Status.ERROR -> Unit
            }
        }

        // LOADING shows the shared dialog and both SUCCESS and ERROR dismiss it; on ERROR the
        // three amounts keep their previous text.
        accountSummaryVM.accountSummary.observe(viewLifecycleOwner) {
            when (it.status) {
                null -> {}
                Status.LOADING -> summaryHelper.show()
                Status.SUCCESS -> {
                    summaryHelper.dismiss()
                    it.data?.let { dashboard ->
                        binding.totalSalesTxt.text = formatAmount(dashboard.totalSales)
                        binding.invoiceAmtTxt.text = formatAmount(dashboard.totalInvoiceAmountRaised)
                        binding.brokerageEarnTxt.text = formatAmount(dashboard.commissionEarned)
                    }
                }
                Status.ERROR -> summaryHelper.dismiss()
            }
        }

        // Writes the same three views as the account summary observer; only one of the two
        // requests is made per view creation, so they do not race.
        accountSummaryVM.salesAccountSummary.observe(viewLifecycleOwner) {
            when (it.status) {
                null -> {}
                Status.LOADING -> summaryHelper.show()
                Status.SUCCESS -> {
                    summaryHelper.dismiss()
                    it.data?.let { dashboard ->
                        binding.totalSalesTxt.text = formatAmount(dashboard.totalSales)
                        binding.invoiceAmtTxt.text = formatAmount(dashboard.totalInvoiceAmountRaised)
                        binding.brokerageEarnTxt.text = formatAmount(dashboard.commissionEarned)
                    }
                }
                Status.ERROR -> summaryHelper.dismiss()
            }
        }

        notificationViewModel.notifications.observe(viewLifecycleOwner) {
            when (it.status) {
                null -> {}
                Status.LOADING -> Unit
                Status.SUCCESS -> {
                    notificationFeedAdapter.submitList(
                        it.data?.content ?: emptyList()
                    )
                    // The empty-state text shows when the content is null or empty, and hides
                    // otherwise.
                    binding.noNotificationTV.isVisible = it.data?.content.isNullOrEmpty()
                }
                // On ERROR the feed keeps whatever list it last had, with the empty-state text
                // shown over it.
                Status.ERROR -> binding.noNotificationTV.isVisible = true
            }
        }
    }

    override fun onDestroyView() {
        // This runs before the view is destroyed, so the loop never writes to a view that has
        // gone.
        bannerJob?.cancel()
        bannerJob = null
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_ZERO = 0

        /**
         * Access is granted for status REGISTERED, for sales managers or employees, or for an
         * empty status whose eligible roles include SALES; the checks short-circuit in that order.
         * The `!!` requires eligible roles to be non-null whenever the status is null or empty.
         */
        @JvmStatic fun openELearning(fragment: HomeDashboardFragment) {
            if (
                UserPrefs.getUserStatus(fragment.requireContext()) == "REGISTERED" ||
                isSalesManagerOrEmployee(fragment.requireContext()) ||
                (UserPrefs.getUserStatus(fragment.requireContext())
                    .isNullOrEmpty() && UserPrefs.getEligibleRoles(fragment.requireContext())!!
                    .contains("SALES"))
            ) {
                val intent = Intent(fragment.requireContext(), ELearningActivity::class.java)
                fragment.startActivity(intent)
                AnalyticsTracker.logEvent(WingmanApp.ServiceLocator.mixpanel(), "E-Learning", "E-Learning")
            } else {
                // Users who fail the checks above still open e-learning in this one build flavor;
                // in every other flavor they see the access-denied dialog instead.
                if (BuildConfig.FLAVOR == "HappiEdge") {
                    val intent = Intent(fragment.requireContext(), ELearningActivity::class.java)
                    fragment.startActivity(intent)
                    AnalyticsTracker.logEvent(WingmanApp.ServiceLocator.mixpanel(), "E-Learning", "E-Learning")
                } else {
                    AccessDeniedDialog(fragment.requireContext()).show(
                        fragment.getString(R.string.access_restricted),
                        fragment.getString(R.string.you_dont_have_access)
                    )
                }
            }
        }

        /**
         * Works on the absolute value and picks the largest threshold reached, then toInt()
         * truncates the quotient: 2,560,000 gives 25L, 1,234.9 gives 1T and 999.99 gives 999.
         */
        fun formatAmount(amountRaw: Double): String {
            val isNegative = amountRaw < 0
            val amount = Math.abs(amountRaw)

            val formatted = when {
                amount >= 10000000 -> "${(amount / 10000000).toInt()}Cr"
                amount >= 100000 -> "${(amount / 100000).toInt()}L"
                amount >= 1000 -> "${(amount / 1000).toInt()}T"
                else -> amount.toInt().toString()
            }

            // The sign is put back after formatting, so -45,000 becomes "-45T".
            return if (isNegative) "-$formatted" else formatted
        }
    }

}
