/*
 * Shows a bottom sheet for picking a state of India and a document type, and passes the choice on
 * through a shared callback. Once the view exists, state names are read from the countries.json
 * asset into a dropdown, and a config flag sets whether the GST button shows. The state field,
 * radio group and confirm button then get listeners that hold this fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.beltenor.brigade.ui.sign_up.models.Country
import com.beltenor.brigade.ui.sign_up.models.CountryModel
import com.beltenor.brigade.ui.sign_up.models.State
import com.beltenor.winnre.larsentoubro.R

class DocumentTypeFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Held in the companion, so one callback is shared by every instance; if it is unset when
         * confirming, the choice is silently dropped.
         */
        var callback: ((String, String) -> Unit)? = null

        /** Hands the chosen state and document type to the waiting screen. */
        fun onConfirmClick(state: String, documentType: String) {
            callback?.invoke(state, documentType)
        }
    }

    var selectedState = ""
    var documentType = ""

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var stateList: List<State>
    lateinit var binding: SelectDocFragmentBinding

    // Cache of looked-up views, cleared when the view is destroyed
    val viewCache = LinkedHashMap<Int, View>()

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectDocFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so views from a destroyed hierarchy are not handed out after the view is
        // recreated.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var gson = Gson()
        // Takes the first country whose name matches India, ignoring case; if none matches,
        // casting the resulting null to Country throws.
        val model = gson.fromJson(
            readAssetFile(
                requireContext(),
                "countries.json"
            ), CountryModel::class.java
        ).countries.firstOrNull { it.countryName.equals("India", true) } as Country
        stateList = model.states

        val dropDownAdapter =
            StateDropDownAdapter(
                this,
                requireContext(),
                ArrayList(stateList.map { it.stateName }))
        binding.etState.threshold = 0
        binding.etState.setAdapter(dropDownAdapter)
        val response = ConfigLoader.getConfig(requireContext())
        // The let runs even when the config or the flag is null; only an explicit true hides the
        // GST button, so null or false shows it.
        response?.jsonConfig?.HideGstinAddDoc.let { it ->
            if (it == true) {
                binding.gstBtn.visibility = View.GONE
            } else {
                binding.gstBtn.visibility =
                    View.VISIBLE
            }
        }

        // Opens the full list on every touch, whatever has been typed; returning false lets the
        // field still handle the touch itself.
        binding.etState.setOnTouchListener(View.OnTouchListener { v, event ->
            binding.etState.isFocusableInTouchMode = true
            binding.etState.showDropDown()
            false
        })

        binding.etState.onItemClickListener = StateSelectItemClickListener(this)
        binding.radioGrp.setOnCheckedChangeListener(RadioGroupCheckedListener(this))
        binding.confirmBtn.setOnClickListener(
            ActionClickListener9(
                this,
                9
            )
        )
    }
}
