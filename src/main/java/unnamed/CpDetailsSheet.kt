/*
 * Drives a three-screen bottom sheet that edits the details of the CP whose id is in selectedCpId.
 * onViewCreated creates three fragment-scoped view models, subscribes observers to their LiveData,
 * and wires the spinners and the Next button. It then starts the project, category,
 * marketing-activity, question-list and CP-detail loads, whose results come back through those
 * observers and fill the list fields declared here. Selection callbacks from the multi-select
 * dialogs rewrite the spinner labels with a count, and the activity's checkOutSheetVisible flag is
 * true only while the sheet is started.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.QuestionList
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

class CpDetailsSheet() : BottomSheetDialogFragment(),
    CustomerActionListener, MultiSelectAdapter.ItemClickListener,
    CpDetailsMultiSelectAdapter.SelectionListener {

    /**
     * Set by the one-argument constructor or, failing that, by onAttach from a host that
     * implements Listener; reading it before either has happened throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    /**
     * The system recreates fragments through the no-argument constructor, so a listener passed
     * here is lost on recreation and onAttach has to supply it again.
     */
    constructor(listener: Listener) : this() {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isInitialized check keeps a listener passed to the constructor from being replaced
        // by the host.
        if (!::listener.isInitialized && context is Listener) listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bt_checkout_new, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These lists start empty and are filled as data arrives; adapters built on them, such as the
     * category adapter, read these same instances.
     */
    val categoryList: ArrayList<String> = ArrayList()
    val sectionList: ArrayList<String> = ArrayList()
    val projectFilterItems: ArrayList<ProjectFilterItem> = ArrayList()
    val marketingItems:ArrayList<String> = ArrayList()
    val castingItems:ArrayList<String> = ArrayList()
    val selectedItems: ArrayList<String> = ArrayList()
    val projectFilters: ArrayList<ProjectFilterItem> = arrayListOf()
    val projectList:ArrayList<ProjectPickerViewModel> = arrayListOf()
    val filterNames:ArrayList<String> = arrayListOf()
    val statusNames:ArrayList<String> = arrayListOf()
    val tagNames:ArrayList<String> = arrayListOf()
    var pendingUpdate = false
    var searchQuery: String = ""

    /**
     * Assigned in onViewCreated, so any use before that throws.
     */
    lateinit var projectVM:ProjectPickerViewModel
    lateinit var cpDetailsVM:CpListViewModel
    lateinit var meetingVM:MeetingViewModel
    val questions: ArrayList<QuestionList> = ArrayList()
    lateinit var questionAdapter: QuestionAdapter
    lateinit var paginationListener: CpQuestionsScrollListener
    /**
     * Nullable so that onPause can dismiss whichever of these dialogs has been created.
     */
    var alertDialog:AlertDialog? = null
    var confirmDialog:AlertDialog? = null
    var filterDialog:AlertDialog? = null
    /**
     * The site's current activities offered in the multi-select dialog (the marketing activity
     * names, as its search listener FilterSearchListener offers them), and the picked ones.
     */
    val activityOptions get() = tagNames
    val selectedActivities get() = marketingItems
    var activityDialog: AlertDialog? = null
    /**
     * Returns the view model created in onViewCreated, so it throws if called before the view
     * exists.
     */
    fun getMeetingViewModel(): MeetingViewModel {
        return meetingVM
    }

    interface Listener {
        fun onCheckOutConfirm()
    }

    /**
     * Dismisses the open dialogs when the sheet pauses, so none is left showing over a paused
     * screen.
     */
    override fun onPause() {
        super.onPause()
        try {
            filterDialog?.dismiss()
            alertDialog?.dismiss()
            confirmDialog?.dismiss()
        } catch (e1: NullPointerException) {

        }
    }

    override fun onStart() {
        super.onStart()
        // MeetingsActivity.checkOutSheetVisible stays true only between this sheet's onStart and
        // onStop.
        MeetingsActivity.checkOutSheetVisible = true
    }

    override fun onStop() {
        super.onStop()
        MeetingsActivity.checkOutSheetVisible = false
    }

    /**
     * Tracks the active screen, starting at 1; the marketing and casting callbacks write
     * CasSpinner a second time only when this is not 1.
     */
    var screenIndex = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, for DialogStyle to apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes all three view models to this fragment, so they are not
        // shared with the host activity.
        projectVM = ViewModelProvider(this).get(ProjectPickerViewModel::class.java)
        meetingVM = ViewModelProvider(this).get(MeetingViewModel::class.java)
        cpDetailsVM = ViewModelProvider(this).get(CpListViewModel::class.java)
        requireView().findViewById<AppCompatButton>(R.id.NextBtn).setText("Next")
        requireView().findViewById<TextView>(R.id.Count).setText("01")
        requireView().findViewById<TextView>(com.karumi.dexter.R.id.title).setText("Update CP Details")
        requireView().findViewById<AppCompatButton>(R.id.NextBtn).setBackgroundResource(R.drawable.bg_orande_curved)
        // Each observer is bound to the fragment's lifecycle, so it stays active from here until
        // the fragment is destroyed.
        projectVM.projects.observe(this, StateObserver(19,this))
        cpDetailsVM.cpDetails.observe(this, ViewStateObserver(13,this))
        getMeetingViewModel().checkOutResult.observe(this, ProfileObserver(15,this))
        getMeetingViewModel().marketingActivities.observe(this, ViewStateObserver5(this,16))
        getMeetingViewModel().cpCategories.observe(this, StateDispatcher(14,this))
        getMeetingViewModel().castingActivities.observe(this, ViewStateObserver6(12,this))
        getMeetingViewModel().cpUpdateResult.observe(this, ViewStateObserver7(17,this))
        getMeetingViewModel().questionList.observe(this, ViewStateObserver2(12,this))

        // TYPE_NULL keeps the soft keyboard from appearing, so the category field can only be
        // filled from its dropdown.
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.CpCatSpinner).setInputType(InputType.TYPE_NULL)
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.CpCatSpinner).setOnTouchListener(CategoryTouchListener(this))
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.CpCatSpinner).setOnItemClickListener(CategorySpinnerListener(this))
        requireView().findViewById<AppCompatTextView>(R.id.ProSpinner).setOnClickListener(CpDetailsSheetClickListener(this,1))
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.MarSpinner).setOnClickListener(ClickDispatcher3(12,this))
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.CasSpinner).setOnClickListener(ActionClickListener7(this,15))
        // The loads start only after the observers above are registered, and the network calls
        // report through the meeting view model's callbacks object rather than straight to this
        // sheet.
        projectVM.fetchProjects()
        val s3 = getMeetingViewModel().callbacks
        WingmanApp.ServiceLocator.getApiService().getCpCategories().enqueue(CpCategoriesCallback(s3))
        val s4 = getMeetingViewModel().callbacks
        WingmanApp.ServiceLocator.getApiService().getMarketingActivities().enqueue(MarketingActivitiesCallback(s4))
        val s5 = getMeetingViewModel().callbacks
        WingmanApp.ServiceLocator.getApiService().getQuestionList(0, 50, "id", "true")
            .enqueue(QuestionListCallback(s5))
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.CpCatSpinner).setOnItemSelectedListener(CategorySelectedListener(this))
        // The sheet always opens on screen 1 with the other two screens hidden, matching
        // screenIndex and the "01" counter set above.
        requireView().findViewById<ConstraintLayout>(R.id.screen1).setVisibility(View.VISIBLE)
        requireView().findViewById<ConstraintLayout>(R.id.screen2).setVisibility(View.GONE)
        requireView().findViewById<ConstraintLayout>(R.id.screen3).setVisibility(View.GONE)
        var layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.Questions_Rv).setLayoutManager(layoutManager)
        // The adapter is given the questions list itself, so items added to that list show once
        // the adapter is notified.
        questionAdapter = QuestionAdapter(requireContext(), this, questions)
        requireView().findViewById<RecyclerView>(R.id.Questions_Rv).setAdapter(questionAdapter)
        paginationListener = CpQuestionsScrollListener(layoutManager, this)
        requireView().findViewById<RecyclerView>(R.id.Questions_Rv).addOnScrollListener(paginationListener)
        // TYPE_CLASS_NUMBER plus TYPE_NUMBER_FLAG_DECIMAL: a numeric keyboard
        // that allows a decimal point.
        requireView().findViewById<TextInputEditText>(R.id.revenue_et).setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        requireView().findViewById<TextInputEditText>(R.id.revenue_et).setFilters(arrayOf<InputFilter>(DecimalInputFilter()))
        // selectedCpId is read here, so the caller has to set it before the sheet's view is
        // created; its default is 0.
        cpDetailsVM.fetchCpDetails(selectedCpId)
        requireView().findViewById<AppCompatButton>(R.id.NextBtn).setOnClickListener(CpDetailsSheetClickListener(this,0))
    }

    /**
     * Empty, so actions reported through CustomerActionListener are ignored by this sheet.
     */
    override fun onAction(code: Int, requestCode: Int, data: Any) {

    }

    companion object {
        @JvmField var selectedCpId:Int = 0
        @JvmField var defaultFlag:Int = 0
    }

    /**
     * Builds the category dropdown over categoryList, styling each row with the same font, themed
     * colour and background. Call it after categoryList is filled, or notify the adapter when the
     * list changes.
     */
    fun setupCategorySpinner() {
        val adapter = object : ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line, categoryList
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View? {
                // Clears the popup list's padding so the rows reach its edges.
                parent.setPadding(0, 0, 0, 0)
                val view: TextView =
                    super.getDropDownView(position, convertView, parent) as TextView
                view.typeface = FontLoader.getFont(context, R.font.nunito_sans_semibold)
                view.setTextColor(
                    ThemeColors.ColorResolver.getColor(
                        requireContext(),
                        R.color.day_night_happinest_grey
                    )
                )
                view.setBackgroundResource(R.color.day_night_card_background)
                view.textSize = 16f

                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.typeface = FontLoader.getFont(context, R.font.nunito_sans_semibold)
                view.setTextColor(
                    ThemeColors.ColorResolver.getColor(
                        requireContext(),
                        R.color.day_night_happinest_grey
                    )
                )

                view.setBackgroundResource(R.color.day_night_card_background)
                view.textSize = 16f
                return view
            }
        }
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.CpCatSpinner).threshold = 0
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.CpCatSpinner).setAdapter(adapter)
    }
    /**
     * Labels the project field with the selection count; for example, three picks give "3
     * selected" and none gives "Select project". onConfirm applies the same rule when the dialog
     * is confirmed.
     */
    override fun onSelectionChanged(selectedItems: List<String>) {
        try {
            if (selectedItems.size != 0) {
                // view is null once the view has been destroyed, so view!! throws and the catch
                // only logs, which leaves a late callback with no effect.
                view!!.findViewById<AppCompatTextView>(R.id.ProSpinner).text =
                    selectedItems.size.toString() + " selected"
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.ProSpinner).text = "Select project"
            }

        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
    }
    override fun onConfirm(selectedItems: List<String>) {
        try {
            if (selectedItems.size != 0) {
                view!!.findViewById<AppCompatTextView>(R.id.ProSpinner).text =
                    selectedItems.size.toString() + " selected"
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.ProSpinner).text = "Select project"
            }
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
    }

    /**
     * Marketing picks also label CasSpinner with the same count when screenIndex is not 1, while
     * on screen 1 only MarSpinner changes; an empty list clears the text.
     */
    override fun onMarketingSelected(selectedItems: List<String>) {
        try {
            if (selectedItems.size != 0) {
                view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.MarSpinner).setText(
                    selectedItems.size.toString()+" selected")
                if(screenIndex != 1){
                    view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.CasSpinner).setText(
                        selectedItems.size.toString()+" selected")
                }
            } else {
                view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.MarSpinner).setText(
                    "")
                if(screenIndex != 1){
                    view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.CasSpinner).setText(
                        "")
                }
            }
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
    }

    /**
     * Writes the count to CasSpinner on every screen; an empty list clears the text.
     */
    override fun onCastingSelected(selectedItems: List<String>) {
        try {
            if (selectedItems.size != 0) {
                view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.CasSpinner).setText(
                    selectedItems.size.toString()+" selected")
                if(screenIndex != 1){
                    view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.CasSpinner).setText(
                        selectedItems.size.toString()+" selected")
                }
            } else {
                view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.CasSpinner).setText(
                    "")
                if(screenIndex != 1){
                    view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.CasSpinner).setText(
                        "")
                }
            }
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
    }
}
