/*
 * Shows a list of POList rows that AccountSummaryViewModel loads for the current search text and
 * project filter, with swipe-to-refresh, a search box and buttons that lead to invoice upload or
 * generation screens. Every reload path calls loadInvoices(searchQuery, projectFilter?.id), and
 * the invoicesLiveData observer refills poList in place and notifies the adapter. searchQuery,
 * projectFilter, filterActive, generateMode and selectedList are shared between listeners.
 * viewModel is only assigned in onViewCreated, so the calls that read it with !! (onRefresh, the
 * filter result) must run after that. Views are looked up through findCachedView, whose cache is
 * emptied in onDestroyView.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

class InvoiceListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    POListAdapter.POListListener, BtmDocUploadFragment.Listener {

    /**
     * Maps a view id to the view found in the current view hierarchy; it is cleared in
     * onDestroyView so a recreated view is not served views from the old one.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    fun findCachedView(id: Int): View? {
        // A null entry is looked up again on every call, so asking before the view exists does not
        // leave a permanent miss.
        if (viewCache[id] == null)
            viewCache[id] = view?.findViewById(id)
        return viewCache[id]
    }

    /**
     * Page size handed to InvoicePageScrollListener.
     */
    private val pageSize: Int = 150
    /**
     * Every reload path sets this back to false before or after asking for data.
     */
    var isLoading: Boolean = false
    /**
     * This same list object is given to POListAdapter; the observer changes it in place and then
     * notifies the adapter instead of handing over a new list.
     */
    val poList: ArrayList<POList> = ArrayList()
    var paginator: PaginatingScrollListener? = null

    var adapter: POListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is tied to this fragment's lifecycle, so results keyed "InvoiceFilter"
        // arrive only once it is started, which is after onViewCreated has set viewModel.
        parentFragmentManager.setFragmentResultListener(
            "InvoiceFilter",
            this
        ) { _, bundle ->
            projectFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // From API 33 the typed getSerializable overload is used; older versions fall back
                // to the untyped call with a nullable cast.
                bundle.getSerializable("projectItem", ProjectFilterItem::class.java)
            else
                bundle.getSerializable("projectItem") as ProjectFilterItem?
            applyFilter(
                viewModel!!,
                searchQuery,
                projectFilter?.id,
                filterActive
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_invoive_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so it lasts across view recreation but not
        // beyond the fragment.
        viewModel = ViewModelProvider(this)[AccountSummaryViewModel::class.java]
        fetchInvoices(viewModel!!)
        viewModel?.invoicesLiveData?.observe(viewLifecycleOwner) {
            when (it.status) {
                // A successful answer stops the pull spinner, closes the loading dialog and frees
                // isLoading before the rows are replaced.
                Status.SUCCESS -> {
                    (findCachedView(R.id.refreshRL) as SwipeRefreshLayout).setRefreshing(false)
                    loader.hide()
                    isLoading = false

                    it.data?.let {
                        // getPOList answers with every pending order at once, so each answer
                        // replaces the rows rather than adding to those of the last load.
                        poList.clear()
                        if (it.isNotEmpty()) {

                            // runLayoutAnimation notifies the adapter and scrolls back to the top.
                            poList.addAll(it)

                            runLayoutAnimation((findCachedView(R.id.invoiceRV) as RecyclerView))

                        } else {
                            // An empty answer leaves poList cleared, so the adapter is refreshed
                            // to show no rows and the empty-state layout with the no-data text is
                            // made visible.
                            adapter?.notifyDataSetChanged()
                            if (poList.isEmpty()) {
                                /** Data is empty */
                                (findCachedView(R.id.hideclickHelpLY) as LinearLayout).visibility =
                                    View.VISIBLE
                                (findCachedView(R.id.datnotfoundll) as TextView).setText(R.string.no_data_available)
                            } else {
                                paginator?.isLastPage = true
                            }
                        }
                    }
                }

                // Only the dialog is shown here; the pull spinner is driven by fetchInvoices and
                // onRefresh.
                Status.LOADING -> {
                    loader.show()
                }

                // Errors end the spinner and dialog the same way as success but leave poList
                // unchanged.
                Status.ERROR -> {
                    (findCachedView(R.id.refreshRL) as SwipeRefreshLayout).setRefreshing(false)
                    showMessage(it.message.toString())
                    loader.hide()
                    isLoading = false
                }
            }
        }
        // Only FILTER_APPLY is acted on. When the search box has text, clearing it fires
        // onTextChanged, which sets searchQuery to null and reloads, so applyFilter then runs with
        // the cleared query.
        viewModel?.filterLiveData?.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(value: String) {
                when (value) {
                    Constants.Event.FILTER_APPLY -> {
                        (findCachedView(R.id.searchET) as AppCompatEditText).text?.clear()
                        (findCachedView(R.id.deleteIcon) as ImageView).setVisibility(View.GONE)
                        applyFilter(
                            viewModel!!,
                            searchQuery,
                            projectFilter?.id,
                            filterActive
                        )
                    }
                }
            }
        })

        (findCachedView(R.id.refreshRL) as SwipeRefreshLayout).setOnRefreshListener(this)

        // The same layout manager is passed to the scroll paginator so it can read the visible
        // positions.
        val layoutManager = LinearLayoutManager(requireContext())
        (findCachedView(R.id.invoiceRV) as RecyclerView).layoutManager = layoutManager
        isLoading = false

        // The fragment is passed as the row listener, and SelectionCallbackImpl wraps it for
        // selection events.
        adapter = POListAdapter(
            poList, requireContext(), this, SelectionCallbackImpl(this)
        )

        (findCachedView(R.id.invoiceRV) as RecyclerView).adapter = adapter
        paginator = InvoicePageScrollListener(layoutManager, this, pageSize)
        (findCachedView(R.id.invoiceRV) as RecyclerView).addOnScrollListener(paginator!!)

        (findCachedView(R.id.searchET) as AppCompatEditText).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, id: Int, keyEvent: KeyEvent?):
                    Boolean {
                // Either the keyboard's search action or an Enter key event starts a search.
                // Returning true consumes it; anything else returns false so the default handling
                // continues.
                if ((id == EditorInfo.IME_ACTION_SEARCH || keyEvent?.keyCode ==
                            KeyEvent.KEYCODE_ENTER)) {
                    AppUtils.hideKeyboard(requireActivity())
                    viewModel?.loadInvoices(searchQuery, projectFilter?.id)
                    isLoading = false
                    // Resetting the paginator makes it count pages again from the start for the
                    // new query.
                    paginator?.resetState()
                    return true
                }
                return false
            }
        })

        (findCachedView(R.id.searchET) as AppCompatEditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty box is sent as a null query rather than an empty string, e.g. deleting
                // the last letter of "a" gives null.
                searchQuery = s.toString().ifEmpty { null }
                // The delete icon shows only while there is text. Its click listener is set again
                // on each change, and clearing the text re-enters this method with empty text.
                if (s.isNotEmpty()) {
                    (findCachedView(R.id.deleteIcon) as ImageView).visibility = View.VISIBLE
                    (findCachedView(R.id.deleteIcon) as ImageView).setOnClickListener {
                        (findCachedView(R.id.searchET) as AppCompatEditText).text?.clear()
                        viewModel?.loadInvoices(searchQuery, projectFilter?.id)
                        isLoading = false
                        paginator?.resetState()
                    }
                } else {
                    (findCachedView(R.id.deleteIcon) as ImageView).visibility = View.GONE
                }
                if (s.isEmpty()) {
                    viewModel?.loadInvoices(searchQuery, projectFilter?.id)
                    isLoading = false
                    paginator?.resetState()
                }
                // Every text change reloads with the current query, so typing "abc" asks for a
                // list three times.
                viewModel?.loadInvoices(searchQuery, projectFilter?.id)
                isLoading = false
                paginator?.resetState()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // Only non-employee users get the "Upload Invoice" label; the generate label is set for
        // everyone.
        if (!isEmpType(requireContext()))
            (findCachedView(R.id.addToleadTv) as TextView).text = "Upload Invoice"
        (findCachedView(R.id.generateInvoiceTv) as TextView).text = "Generate Invoice"
        // A missing config or flag counts as false, so the button is hidden unless uploadInvoice
        // is exactly true.
        if (UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.uploadInvoice == true)
            (findCachedView(R.id.addToleadTv) as TextView).visibility = View.VISIBLE
        else
            (findCachedView(R.id.addToleadTv) as TextView).visibility = View.GONE

        if (UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.generateInvoice == true)
            (findCachedView(R.id.generateInvoiceTv) as TextView).visibility = View.VISIBLE
        else
            (findCachedView(R.id.generateInvoiceTv) as TextView).visibility = View.GONE

        (findCachedView(R.id.addToleadTv) as TextView).setOnClickListener {
            (findCachedView(R.id.btnLY) as CardView).visibility = View.GONE
            (findCachedView(R.id.contact_frame_invoice) as FrameLayout).visibility = View.VISIBLE
            // The options sheet is placed in contact_frame_invoice through the activity's fragment
            // manager without a back stack entry, so Back does not pop it; onDocumentChoice hides
            // the frame again.
            val documentOptionsFragment = DocumentOptionsFragment()
            documentOptionsFragment.isGst = true
            documentOptionsFragment.onDocumentChoice = this::onDocumentChoice
            requireActivity().supportFragmentManager.beginTransaction()
                .apply {
                    setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                    replace(R.id.contact_frame_invoice, documentOptionsFragment)
                    disallowAddToBackStack()
                    commit()
                }
        }

        (findCachedView(R.id.generateInvoiceTv) as TextView).setOnClickListener {
            // generateMode becomes true in both branches; the config flag only decides whether the
            // upload label is hidden while the choice card is shown.
            generateMode =
                if (UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.generateInvoice == true) {
                    (findCachedView(R.id.addToleadTv) as TextView).visibility = View.GONE
                    true
                } else {
                    (findCachedView(R.id.addToleadTv) as TextView).visibility = View.VISIBLE
                    true
                }
            (findCachedView(R.id.chooseGenerateInvoice) as CardView).visibility = View.VISIBLE
            (findCachedView(R.id.tvChooseGenerateInvoice) as TextView).setOnClickListener(
                ClickDispatcher3(8, this)
            )
            (findCachedView(R.id.tvChooseEditInvoice) as TextView).setOnClickListener(
                ActionClickListener(15, this)
            )
        }

    }

    /**
     * Reloading on every resume shows fresh rows after returning from the upload, listing or
     * invoice screens.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and would otherwise be returned for the
        // new one.
        viewCache.clear()
    }

    /**
     * Chooses whether a confirmed action in onGenerateAction opens GenerateInvoiceActivity or
     * EditInvoice.
     */
    var generateMode = false

    var viewModel: AccountSummaryViewModel? = null

    /**
     * The spinner is stopped first and fetchInvoices turns it back on only when the network is up.
     * viewModel!! relies on onViewCreated having run, which holds for both the pull gesture and
     * onResume.
     */
    override fun onRefresh() {
        (findCachedView(R.id.refreshRL) as SwipeRefreshLayout).setRefreshing(false)
        fetchInvoices(viewModel!!)
    }

    var filterActive = false
    var projectFilter: ProjectFilterItem? = null
    var searchQuery: String? = null

    /**
     * Created on first use, so it needs the fragment to be attached at that point.
     */
    val loader by lazy { LoadingDialog(requireContext()) }
    val helper by lazy { NetworkPrompt(requireContext()) }

    private fun fetchInvoices(viewModel: AccountSummaryViewModel) {
        // Without a network a NetworkPrompt is shown and no request is made, so the list keeps its
        // previous rows.
        if (requireContext().isNetworkAvailable())
            viewModel.let {
                (findCachedView(R.id.refreshRL) as SwipeRefreshLayout).setRefreshing(true)
                isLoading = false
                paginator?.resetState()
                it.loadInvoices(searchQuery, projectFilter?.id)
                filterActive = filterActive
            }
        else
            NetworkPrompt(requireContext()).show()
    }

    /**
     * Unlike fetchInvoices, this does not reset the paginator or show the pull spinner; it only
     * stores the flag and asks for data.
     */
    fun applyFilter(
        viewModel: AccountSummaryViewModel,
        searchQuery: String?,
        projectType: Int?,
        filterActive: Boolean
    ) {
        this.filterActive = filterActive
        viewModel.loadInvoices(searchQuery, projectType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 900 is the request code used in onGenerateAction. Any result code, including a cancel,
        // triggers a reload.
        if (requestCode == 900) {
            onRefresh()
        }
    }

    /**
     * The layout animation is attached and the list scrolled to the top before notifying, and
     * scheduleLayoutAnimation makes the next layout pass run the slide-up on the new rows.
     */
    fun runLayoutAnimation(recyclerView: RecyclerView) {
        val context = recyclerView.context

        val controller =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_slideup)
        recyclerView.layoutAnimation = controller
        recyclerView.scrollToPosition(0)
        adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Document sheet callback from BtmDocUploadFragment, routed to the same handler as the options
     * sheet.
     */
    override fun onDocumentOptionSelected(isGstAvailable: Boolean) = onDocumentChoice(isGstAvailable)

    /**
     * Confirmation from BtmDocUploadFragment, handled by onGenerateAction.
     */
    override fun onConfirm(confirm: Boolean) = onGenerateAction(confirm)

    /**
     * Hides the options frame, then opens UploadDocumentActivity flagged with isGST when the
     * choice is GST, or DocListingActivity flagged isFromProfile otherwise.
     */
    fun onDocumentChoice(isGST: Boolean) {
        (findCachedView(R.id.contact_frame_invoice) as FrameLayout).visibility = View.GONE
        if (isGST)
            startActivity(
                Intent(requireActivity(), UploadDocumentActivity::class.java).apply {
                    this.putExtra("isGST", true)
                }
            )
        else
            startActivity(
                Intent(requireActivity(), DocListingActivity::class.java).apply {
                    this.putExtra("isFromProfile", true)
                }
            )
    }

    /**
     * Sent under "List" to the generate or edit screen. An ArrayList goes through the Serializable
     * putExtra overload, so its POList items must serialize when the intent is sent.
     */
    var selectedList: ArrayList<POList> = ArrayList()

    /**
     * A true confirmation opens the screen chosen by generateMode for result 900, so returning
     * reloads the list. A false one shows the document alert and hides the button bar instead.
     */
    fun onGenerateAction(boolean: Boolean) {
        if (boolean) {
            if (generateMode)
                startActivityForResult(
                    Intent(requireActivity(), GenerateInvoiceActivity::class.java).apply {
                        this.putExtra("List", selectedList)
                    }, 900
                )
            else
                startActivityForResult(
                    Intent(requireActivity(), EditInvoice::class.java).apply {
                        this.putExtra("List", selectedList)
                    }, 900
                )
        } else {
            (findCachedView(R.id.docAlertLy) as ConstraintLayout).visibility = View.VISIBLE
            (findCachedView(R.id.btnLY) as CardView).visibility = View.GONE
            (findCachedView(R.id.closeDocAlert) as ImageView).setOnClickListener(
                ViewClickHandler(13, this)
            )
        }
    }

    companion object {
        const val unusedFlag: Int = 0
    }
}
