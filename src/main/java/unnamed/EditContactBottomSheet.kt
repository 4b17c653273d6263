package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.BookingListContent
import com.beltenor.winnre.larsentoubro.R
import com.google.gson.Gson
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Edits a lead's e-mail and mobile number. Update (ClickRouter, its last branch) checks the number
 * and sends the change; once saved (ViewStateObserver2 22) the lead list reloads and the sheet
 * closes.
 */
class EditContactBottomSheet() : BottomSheetDialogFragment() {

    lateinit var bookingContent: BookingListContent

    /** The lead is kept in the arguments too, so a sheet the framework recreates edits it again. */
    constructor(bookingContent: BookingListContent) : this() {
        this.bookingContent = bookingContent
        arguments = Bundle().apply { putString("bookingContent", Gson().toJson(bookingContent)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookingContent = Gson().fromJson(requireArguments().getString("bookingContent"), BookingListContent::class.java)
    }

    lateinit var binding: EditContactSheetBinding
    lateinit var viewModel: RepositoryViewModel
    var progressDialog: LoadingDialog? = null

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditContactSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = LoadingDialog(requireContext())
        viewModel = ViewModelProvider(this)[RepositoryViewModel::class.java]
        binding.etEmailTxt.setText(bookingContent.lead?.email)
        binding.etMobileTxt.setText(bookingContent.lead?.mobileNumber)
        viewModel.state.observe(viewLifecycleOwner, ViewStateObserver2(22, this))
        binding.btnUpdate.setOnClickListener(ClickRouter(29, this))
    }

    /** Called once the change is saved and the list is reloading. */
    fun refresh() = dismiss()
}
