/*
 * Lists one CP's documents and turns row actions into viewing, fetching or picking and uploading a
 * file. onCreate reads the CP argument, gets a fragment-scoped view model and stores two
 * permission launchers in PermissionHolder. onCreateView observes five view-model states, requests
 * the document list and binds the RecyclerView. A row action stores its document in
 * currentDocument, which the later picker, upload and dialog steps read, so it must be set before
 * their results arrive. Camera and gallery images pass through the image picker before upload,
 * picked files upload directly, and a successful return from the upload screen reloads the list.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.CPDetailsSM
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.brigade.utils.ImagePickerActivity
import com.beltenor.winnre.larsentoubro.R
import java.io.File

class DocumentListFragment : Fragment(), CustomerActionListener {
    var cpDetails: CPDetailsSM? = null
    var viewModel: CpListViewModel? = null
    /**
     * Created on first use; requireContext throws if the fragment is not attached at that moment.
     */
    val loadingDialog by lazy { LoadingDialog(requireContext()) }
    private var profileDocument: ProfileDocument? = null
    private lateinit var rootView: View

    /**
     * Set on every onAction and read afterwards by the result callbacks, which upload against its
     * id.
     */
    var currentDocument: ProfileDocument? = null
    /** The CP's RERA document, kept apart from the listed ones when the list loads. */
    @JvmField var reraDocument: ProfileDocument? = null
    val helper: DownloadHelper by lazy {
        DownloadHelper(requireActivity())
    }
    /**
     * onCameraResult builds its URI from this name, so it must still hold the captured file's name
     * when the camera returns.
     */
    var pendingFileName = ""

    val documents: ArrayList<ProfileDocument> = arrayListOf<ProfileDocument>()

    lateinit var documentListAdapter: DocumentAdapter

    /**
     * Launchers are created as property initializers, during construction, which satisfies the
     * Activity Result API's rule that registration happen before the fragment is started.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onCameraResult(it) }

    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        // The same name always maps to the same file under the camera cache folder, so this URI
        // points at the photo only if the name is unchanged.
        launchImagePicker(createCameraUri(pendingFileName))
    }

    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { onGalleryResult(it) }

    private fun onGalleryResult(uri: Uri?) { uri?.let { launchImagePicker(it) } }

    val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPickFileResult(it) }

    private fun onPickFileResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // The resolved path is wrapped in a one-element list; if the URI gives no path, the list
        // is null and nothing is uploaded.
        val path = result.data?.data?.let { uri ->
            ParcelWriter.getFilePath(requireContext(), uri)?.let { arrayListOf(it) }
        }

        if (path?.isNotEmpty() == true) {
            val file= path[0]
            // currentDocument must have a non-null id here, or the !! throws. The CP master id
            // falls back to 0 when absent.
            viewModel?.uploadDocument(
                currentDocument?.id!!, File(file),
                requireContext().getMimeType(file),
                cpDetails?.cpMaster?.id?:0
            )
        }
    }

    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onImagePickerResult(it) }

    private fun onImagePickerResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        // The picker returns the cropped image's URI under "path"; without it nothing is uploaded.
        val uri =
            result.data?.getParcelableExtra<Uri>("path") ?: return

        // The file comes from the URI's path, so a URI with no path sends a null file, while the
        // MIME type is still taken from the URI.
        val file = uri.path?.let { File(it) }
        viewModel?.uploadDocument(
            currentDocument?.id!!, file,
            requireContext().getMimeType(uri),
            cpDetails?.cpMaster?.id?:0
        )

    }

    val uploadLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onUploadResult(it) }

    private fun onUploadResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Log.w("TAG", "warnnniinng :  getSmCpDocuments 97")
            // Only a successful return reloads, using the CP's id or 0 when it is missing.
            viewModel?.loadDocuments(cpDetails?.id?:0)
        }
    }

    fun createCameraUri(fileName: String): Uri {
        // The folder is created on demand under the external cache; the file inside it is not
        // created here.
        val cameraDir = File(requireActivity().externalCacheDir, "camera")
        if (!cameraDir.exists()) {
            cameraDir.mkdirs()
        }
        val file =
            File(cameraDir, fileName)
        // The authority comes from a string resource, and FileProvider rejects files outside the
        // paths configured for that authority.
        return FileProvider.getUriForFile(
            requireContext(),
            getString(R.string.file_provider_name),
            file
        )
    }

    override fun onAction(position: Int, actionType: Int, data: Any) {
        // Any other data type makes this cast throw. Action types 1, 2, 3 and 5 are handled, and
        // other values do nothing.
        currentDocument = data as ProfileDocument

        when (actionType) {

            1 -> {
                // Type 1 on an agreement never opens the picker: it opens the detail unless the
                // status is PENDING_UPLOAD, and otherwise it does nothing.
                if (currentDocument?.type!!.equals("agreement", true)) {
                    if (currentDocument?.status != "PENDING_UPLOAD") openDocumentDetail()
                    return
                }

                checkPermissionsAndPick()
            }

            2 -> {
                if (currentDocument?.id == null && currentDocument?.reraId == null) {
                    requireContext().showShortToast("Invalid Document Id")
                    return
                }

                // GST and GST_DECLARATION documents show a note dialog whose listener class
                // decides what follows instead of fetching; the two differ only in message and
                // listener.
                if (currentDocument?.type == "GST") {
                    GstDeclarationDialog().apply {
                        title = "Note"
                        message = "Please upload/sign GST declaration document"
                        buttonText = "Ok"
                        this.callback = ProfileEventListener(this@DocumentListFragment)
                        showCloseIcon = true
                        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                        // The fragment's activity: inside apply the bare name is the dialog's own.
                        show(this@DocumentListFragment.requireActivity().supportFragmentManager, "GstDeclarationDialog")
                    }
                } else if(currentDocument?.type == "GST_DECLARATION"){
                    GstDeclarationDialog().apply {
                        title = "Note"
                        message = "Please upload GST certificate"
                        buttonText = "Ok"
                        this.callback = GstCertificateListener(this@DocumentListFragment)
                        showCloseIcon = true
                        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                        show(this@DocumentListFragment.requireActivity().supportFragmentManager, "GstDeclarationDialog")
                    }
                } else {
                    // RERA documents are fetched by reraId and all others by id. The check above
                    // only ensures one of the two is non-null, so the one picked here can still be
                    // null, and then the invalid-id toast is shown instead.
                    val documentId = (if(currentDocument?.type!!.equals("RERA",true)) currentDocument?.reraId else currentDocument?.id) ?: run {
                        requireContext().showShortToast("Invalid Document Id")
                        return
                    }
                    // The fetch is keyed by the CP's own id, with 0 when it is absent.
                    val cpMasterId: Int = cpDetails?.id ?: 0
                    viewModel?.fetchDocument(
                        documentId,
                        cpMasterId
                    )
                }
            }

            3 -> {
                openDocumentDetail()
            }

            5 -> {
                checkPermissionsAndPick()
            }
        }
    }

    fun setupRecyclerView() {
        rootView.findViewById<RecyclerView>(R.id.rv_cp_documents).layoutManager =
            LinearLayoutManager(requireContext())
        // This fragment is the adapter's action listener, so row events come back through
        // onAction.
        documentListAdapter = DocumentAdapter(requireContext(), this, documents)
        Log.d("TAG", "initRV: " + documents)
        rootView.findViewById<RecyclerView>(R.id.rv_cp_documents).adapter = documentListAdapter
    }

    fun launchImagePicker(uri: Uri) {

        val intent = Intent(requireActivity(), ImagePickerActivity::class.java)

        // The crop is left free; the 16 and 9 values are sent only as the ratio extras.
        val lockAspectRatio = false
        val OUTPUT_X = 16
        val OUTPUT_Y = 9

        intent.putExtra("lock_aspect_ratio", lockAspectRatio)
        intent.putExtra("aspect_ratio_x", OUTPUT_X)
        intent.putExtra("aspect_ratio_Y", OUTPUT_Y)

        intent.putExtra("selected_file_uri",
            uri
        )
        imagePickerLauncher.launch(intent)
    }

    fun checkPermissionsAndPick() {
        // Check storage permission
        val isStorageGranted =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                true // Not required on Android 13+
            } else {
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
        PermissionHolder.storageGranted = isStorageGranted
        if (!PermissionHolder.storageGranted) {
            // Missing permissions are appended to lists in the shared PermissionHolder, not to a
            // local list, so they persist beyond this call.
            PermissionHolder.storagePermissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Check camera permission

        val isCameraGranted = ActivityCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        PermissionHolder.cameraGranted = isCameraGranted
        if (!PermissionHolder.cameraGranted) {
            PermissionHolder.cameraPermissions.add(android.Manifest.permission.CAMERA)
        }

        // Only the storage list decides the branch: with pending storage permissions the request
        // is launched and no chooser is shown, while camera permissions are recorded but never
        // block the chooser.
        if (PermissionHolder.storagePermissions.isNotEmpty()) {
            PermissionHolder
                .permissionLauncher
                .launch(
                    PermissionHolder
                        .storagePermissions
                        .toTypedArray()
                )
        } else {
            // For agreements the chooser is never shown, so with all permissions granted this call
            // does nothing.
            if (!currentDocument?.type!!.equals("agreement", true)) {
                DocumentChooserDialog().apply {
                    showDocumentOption = true
                    listener = FileChooserListener(this@DocumentListFragment)
                    setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                    // This fragment's child manager: inside apply the bare name is the dialog's own.
                    show(this@DocumentListFragment.childFragmentManager, "FileChooserDialog")
                }
            }


        }
    }

    fun openDocumentDetail() {
        // Types are compared ignoring case. These three types only open their link, and nothing
        // happens when the link is null.
        if (currentDocument?.type!!.equals("address", true) || currentDocument?.type!!.equals("BUSINESS_CARD", true) || currentDocument?.type!!.equals("AUTHORIZATION_LETTER", true)) {
            currentDocument?.link?.let {
                openUrl(requireActivity(), it)
            }
            return
        }

        // Agreements open in view mode through plain startActivity, so their return does not
        // reload the list.
        if (currentDocument?.type!!.equals("agreement", true)) {
            startActivity(Intent(
                    requireActivity(),
                    AccountAgreementActivity::class.java
                ).apply {
                    putExtra("profileDocument", currentDocument)
                    putExtra("pdfLink", currentDocument?.link)
                    putExtra("isView", true)
                }
            )
            return
        }

        // All other types open the upload screen through uploadLauncher, so an OK result reloads
        // the list; cpDetails must have a non-null id or the !! throws.
        Intent(
            requireActivity(),
            UploadDocumentActivity::class.java
        ).apply {
            putExtra("profileDocument", currentDocument)
            putExtra("isView", true)
            val transformedCondition: Int = cpDetails?.id!!
            putExtra("cpId", transformedCondition)
            uploadLauncher.launch(this)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cpDetails = it.getSerializable("cpDetails") as CPDetailsSM
        }

        viewModel = ViewModelProvider(this).get(CpListViewModel::class.java)
        // Initialize permission launchers
        PermissionHolder.permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            StoragePermissionCallback(11)
        )

        PermissionHolder.storagePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            CameraPermissionCallback(10)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_cp_document_list, container, false)

        // Every observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed and added again with a new view.
        viewModel?.documentListState?.observe(
            viewLifecycleOwner,
            StateDispatcher(16, this)
        )

        viewModel?.cpListState?.observe(
            viewLifecycleOwner,
            ViewStateObserver6(14, this)
        )

        viewModel?.profileState?.observe(
            viewLifecycleOwner,
            ViewStateObserver7(20, this)
        )

        viewModel?.uploadState?.observe(
            viewLifecycleOwner,
            ViewStateObserver2(15, this)
        )

        viewModel?.errorState?.observe(
            viewLifecycleOwner,
            ViewStateObserver4(17, this)
        )

        viewModel?.let {
            Log.w("TAG", "warnnniinng :  getSmCpDocuments 268")
        }
        // The list is requested on each view creation, so a view rebuilt from the back stack
        // reloads it. With no CP id, 0 is sent.
        viewModel?.loadDocuments(cpDetails?.id?:0)
        setupRecyclerView()

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /** The documents tab of one channel partner (passed as the "cpDetails" argument). */
        fun newInstance(cpDetails: CPDetailsSM) = DocumentListFragment().apply {
            arguments = android.os.Bundle().apply { putSerializable("cpDetails", cpDetails) }
        }
    }
}
