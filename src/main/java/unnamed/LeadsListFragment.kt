/*
 * Shows a paged, searchable list of invoices through BrokerageDetailViewModel, and handles
 * choosing, cropping and uploading an image for an invoice. onActivityCreated connects the
 * RecyclerView to InvoiceListAdapter over invoiceList. It adds a scroll listener that requests
 * further pages of PAGE_LIMIT items, and it attaches observers for invoices, deletes, the employee
 * filter, credit notes and the info text. fetchInvoices clears the list and requests page 0 with
 * the current searchKeyword and projectFilter; onRefresh, onResume and setUserVisibleHint all call
 * it. Image results from the camera, file chooser, gallery or crop screen end in
 * uploadInvoiceImage, but only while id is non-null.
 */
package unnamed

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.brigade.data.models.InfoDescription
import com.beltenor.brigade.data.models.InvoiceList
import com.beltenor.brigade.data.models.cpList
import com.beltenor.brigade.utils.ImagePickerActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.fragment_leads_list.*
import kotlinx.android.synthetic.main.fragment_leads_list.view.*

import java.io.File

/**
 * The fragment is its own refresh listener, so pulling refreshRL calls onRefresh.
 */
class LeadsListFragment : androidx.fragment.app.Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var rootView: View
    /**
     * requestInvoices stores the value it is given here. Both callers in this class pass this
     * field back, so the value carries over between calls.
     */
    private var hasNextPage: Boolean = false
    private var isLoading = false
    var searchKeyword: String? = null
    var projectFilter: String? = null
    val invoiceList = ArrayList<InvoiceList>()
    val projectNameList = ArrayList<String>()
    val cpItemList = ArrayList<cpList>()

    var invoiceAdapter: InvoiceListAdapter? = null
    var brokerageDetailViewModel: BrokerageDetailViewModel? = null
    private lateinit var commonVM: SmInfoViewModel
    /**
     * This sets the scroll listener's page size and the item count of each repository request.
     */
    private val PAGE_LIMIT: Int = 10
    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getInt("column-count")
        // Both permission launchers are registered during creation, which the Activity Result API
        // requires. Each callback only clears its pending list of requested permissions.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionRequests.clear()
        }
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionsCamera.clear()
        }

    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_leads_list, container, false)
        // The themed string must be a colour Color.parseColor accepts, or view creation throws.
        rootView.floatingActionButton.setBackgroundColor(Color.parseColor(AppUtils.getThemedString(requireActivity(),
            111)))
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        brokerageDetailViewModel = ViewModelProvider(this).get(BrokerageDetailViewModel::class.java)
        // The info text is requested once here. The observer attached further down still gets the
        // result, because LiveData gives its latest value to a new observer.
        commonVM = ViewModelProvider(this).get(SmInfoViewModel::class.java).also {
            it.fetchInfoDescription("Invoice")
        }
        floatingActionButton.hide()
        // Employee users get the project spinner and its arrow, and the filter list for their
        // employee id is posted into cpFilterState for ViewStateObserver2. Other users have both
        // views hidden.
        if (ConfigLoader.isEmpType(requireContext()))
        {
            projectSpinner.visibility = View.VISIBLE
            brokerageDetailViewModel?.let { viewModel ->

                if (ConfigLoader.isEmpType(requireContext()))
                    WingmanApp.ServiceLocator.headerService().getFilterEmpList(
                        ConfigLoader.getEmpId(requireContext())
                    ).postInto(viewModel.cpFilterState)
            }
            downArrowIv.visibility = View.VISIBLE

        }
        else{
            downArrowIv.visibility = View.GONE
            projectSpinner.visibility = View.GONE
        }
        shortDesc.setOnClickListener(ActionClickListener(14, this))


        refreshRL.setColorSchemeResources(R.color.colorPrimary, R.color.silverGrey, R.color.colorPrimary, R.color.silverGrey)

        val layoutManager = LinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        isLoading = false
        invoiceAdapter = InvoiceListAdapter(requireContext(), InvoiceActionListener(this), invoiceList)
        list.adapter = invoiceAdapter
        // onLoadMore passes the listener's page number together with the current search and
        // filter, so later pages keep the query of the first page.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(layoutManager, PAGE_LIMIT) {
            override fun onLoadMore(currentPage: Int) = requestInvoices(brokerageDetailViewModel!!, currentPage, hasNextPage, PAGE_LIMIT, searchKeyword, projectFilter)
        }
        list.addOnScrollListener(endlessRecyclerOnScrollListener!!)
        // This first request is made before the observers below are attached. invoicesState still
        // reaches InvoiceObserver, because the observer gets the latest value when it attaches.
        fetchInvoices(brokerageDetailViewModel!!)

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onActivityCreated.
        brokerageDetailViewModel?.repository?.invoicesState?.observe(viewLifecycleOwner, InvoiceObserver(this))
        brokerageDetailViewModel?.deleteState?.observe(viewLifecycleOwner, InvoiceDeleteObserver(this))
        brokerageDetailViewModel?.cpFilterState?.observe(viewLifecycleOwner, ViewStateObserver2(8, this))
        brokerageDetailViewModel?.creditNoteState?.observe(viewLifecycleOwner, ViewStateObserver3(11, this))

        commonVM.infoDescriptionState.observe(viewLifecycleOwner, StateObserver(14, this))

        searchET.setOnEditorActionListener(LeadsListSearchEditorActionListener(this))
        searchET.addTextChangedListener(SearchTextWatcher(this))
        floatingActionButton.setOnClickListener(ClickDispatcher4(17, this))
        refreshRL.setOnRefreshListener(this)

        projectSpinner.onItemSelectedListener = CpSpinnerListener(this)
        info_icon.setOnClickListener(ActionClickListener(14, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes 122 and 133 read a Uri from the "path" extra and upload its path. Only code 133
        // shows a toast when the result carries no data.
        if (requestCode == 122 && resultCode == Activity.RESULT_OK) {
            val uri = data?.getParcelableExtra<Uri>("path")
            uri?.path?.let { setImageFile(it) }
        } else if (requestCode == 133 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val uri = data.getParcelableExtra<Uri>("path")
                uri?.path?.let { setImageFile(it) }
            } else {
                showToast(requireContext(), "Unable to import image")
            }
        } else if (requestCode == CROP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("FINAL_IMAGE_PATH")?.let { path ->
                imageFile = File(path)
                id?.let { id -> brokerageDetailViewModel?.uploadInvoiceImage(id, imageFile) }
            }
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                // Both data and data.data are force-unwrapped, so an OK result without a Uri
                // throws.
                val filePath =
                    ParcelWriter.getFilePath(requireActivity().applicationContext, data!!.data!!)
                imageFile = File(filePath)
                id?.let { id -> brokerageDetailViewModel?.uploadInvoiceImage(id, imageFile) }
            }
        } else if (requestCode == 900) {
            onRefresh()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    var fileName: String? = ""
    /**
     * fileName must be set before this launcher is used. The callback force-unwraps it to rebuild
     * the same cache Uri and passes that Uri on to the cropper.
     */
    val captureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                launchCropper(createCameraImageUri(fileName!!))
            }
        }
    /**
     * A null Uri means nothing was chosen, and the result is ignored.
     */
    val fileChooserLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { launchCropper(it) }
        }
    val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("path")?.let { path -> setImageFile(path) }
            }
        }
    /**
     * Both the camera and the file chooser end here after cropping, and the cropped file's path
     * comes back as FINAL_IMAGE_PATH.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("FINAL_IMAGE_PATH")?.let { path -> setImageFile(path) }
            }
        }
    private val CROP_REQUEST_CODE: Int = 125
    private var imageFile: File? = null

    /**
     * Builds a content Uri for externalCacheDir/camera/name through FileProvider. The folder is
     * created if it is missing, but the file itself is not created. The authority must match a
     * declared provider, or getUriForFile throws.
     */
    fun createCameraImageUri(name: String): Uri {
        val cameraFile = File(requireActivity().externalCacheDir, "camera")
        if (!cameraFile.exists()) {
            cameraFile.mkdirs()
        }
        val newFile = File(cameraFile, name)
        return FileProvider.getUriForFile(requireContext(), requireActivity().packageName + ".fileprovider", newFile)
    }

    fun refreshList() = onRefresh()

    override fun onRefresh() {
        // The spinner is switched off first, and fetchInvoices turns it back on only when the
        // network is available. With no network it stays off and a prompt is shown.
        refreshRL.isRefreshing = false
        fetchInvoices(brokerageDetailViewModel!!)
    }

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>
    val permissionRequests = ArrayList<String>()
    val permissionsCamera = ArrayList<String>()


    /**
     * While registered, from onResume to onPause, this receiver shows a toast for every
     * DownloadManager completion broadcast, not only for downloads started here.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val message = "Download Completed"
            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
        }
    }
    private var id: Int? = null
    private var isImpersonationMode = false

    override fun getUserVisibleHint(): Boolean {
        return super.getUserVisibleHint()
    }

    // Reloads the invoices whenever the page is reported as visible
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null && brokerageDetailViewModel != null) {
            refreshRL.isRefreshing = false
            fetchInvoices(brokerageDetailViewModel!!)
        }
    }

    /**
     * The helper is built on the first getHelper call, and requireActivity throws if the fragment
     * is detached at that moment.
     */
    private val lazyHelper = lazy {
        DownloadHelper(requireActivity())

    }
    fun getHelper(): DownloadHelper {
        return lazyHelper.value
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // This call pairs with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(downloadReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 0, so returning to the fragment discards the loaded pages.
        onRefresh()
        // From API 33 the receiver is registered with an export flag. RECEIVER_EXPORTED lets the
        // system download service's broadcast reach it, and older versions use the overload
        // without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){

            requireActivity().registerReceiver(
                downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            );
        }else{

            requireActivity().registerReceiver(
                downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            );

        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * When offline, nothing is cleared and NetworkPrompt is shown. Otherwise the rows are cleared
     * and the adapter is told before the request, and resetState makes the scroll listener's
     * paging start over together with the list.
     */
    fun fetchInvoices(BrokerageDetailViewModel: BrokerageDetailViewModel) {
        if (isNetworkAvailable(requireActivity())) {
            refreshRL.isRefreshing = true
            invoiceList.clear()
            invoiceAdapter?.notifyDataSetChanged()
            endlessRecyclerOnScrollListener?.resetState()
            isLoading = false
            requestInvoices(BrokerageDetailViewModel, 0, hasNextPage, PAGE_LIMIT, searchKeyword, projectFilter)
        } else {
            NetworkPrompt(requireContext()).show()
        }
    }

    var pendingItemId: Int = 0
    var pendingPermissionFlag = false

    /**
     * Sends the image to ImagePickerActivity with a 16 by 9 ratio and the lock off. The cropped
     * result comes back through imagePickerLauncher.
     */
    fun launchCropper(imageUri: Uri) {
        val cropIntent = Intent(requireActivity(), ImagePickerActivity::class.java)

        // setting aspect ratio
        cropIntent.putExtra("lock_aspect_ratio", false)
        cropIntent.putExtra("aspect_ratio_x", 16)
        cropIntent.putExtra("aspect_ratio_Y", 9)

        imageUri.let { cropIntent.putExtra("selected_file_uri", it) }
        imagePickerLauncher.launch(cropIntent)
    }

   

    var isPermissionGranted=false

    val infoItems = ArrayList<InfoDescription>()

    /**
     * This only starts the repository load. Results arrive through repository.invoicesState, which
     * InvoiceObserver watches, for page 0 on a fresh load and for the listener's page after that.
     */
    fun requestInvoices(SmViewModel: BrokerageDetailViewModel, page: Int, hasNextPage: Boolean, pageLimit: Int, searchKeyword: String?, projectId: String?) {
        this.hasNextPage = hasNextPage
        SmViewModel.repository.getInvoices(page,pageLimit, searchKeyword, projectId)

    }

    /**
     * Scrolls to the top and notifies the adapter before scheduling the slide-up animation, so the
     * animation plays on the newly laid-out rows.
     */
    private fun runLayoutAnimation(recyclerView: RecyclerView) {
        val context: Context = recyclerView.getContext()
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_slideup)
        recyclerView.layoutAnimation = controller
        recyclerView.scrollToPosition(0)
        invoiceAdapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * imageFile is always replaced, but the upload runs only when id is non-null.
     */
    fun setImageFile(pickedImagePath: String) {
        imageFile = File(pickedImagePath)
        id?.let { id -> brokerageDetailViewModel?.uploadInvoiceImage(id, imageFile) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
