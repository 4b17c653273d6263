/*
 * Shows a filter screen for the customer list, where the user picks a project from a searchable
 * list, a lead status from a fixed horizontal list and, for employee users only, a channel partner
 * from a list requested with the employee id. The extras cp, projectId and bookingId seed the
 * current values, and a non-empty bookingId preselects the matching status. Each list keeps its
 * pick as an index into its own backing array, and the listener, watcher and observer objects are
 * handed this activity so they can reach that shared state. Apply turns the indices back into ids,
 * returns them with RESULT_OK and finishes; clear all only resets the indices and the project id.
 */
package com.beltenor.brigade.ui.customers

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.LeadStatusModel
import com.beltenor.brigade.data.models.content
import com.beltenor.brigade.data.models.cpList
import com.beltenor.winnre.larsentoubro.R
import unnamed.BaseActivity2
import unnamed.CpSelectListener
import unnamed.CustomerViewModel
import unnamed.DateFilterAdapter
import unnamed.DialogHelper
import androidx.core.graphics.drawable.DrawableCompat
import unnamed.LeadStatusAdapter
import unnamed.LoadingDialog
import unnamed.ProjectFilterAdapter3
import unnamed.ProjectSearchWatcher
import unnamed.SearchSelectListener
import unnamed.StateDispatcher
import unnamed.StatusSelectListener
import unnamed.UserPrefs
import unnamed.ViewStateObserver6
import unnamed.ViewStateObserver7
import unnamed.getThemedString
import unnamed.isNetworkAvailable

class FilterCustomBottomSheetAct: BaseActivity2() {

    lateinit var vm: CustomerViewModel
    lateinit var sessionHelper: LoadingDialog
    /**
     * Read-only alias for sessionHelper; because that field is lateinit, reading this before
     * onCreate assigns it throws.
     */
    val loadingDialog get() = sessionHelper
    lateinit var searchAdapter:ProjectFilterAdapter3
    lateinit var bookingStatusAdapter: LeadStatusAdapter
    /**
     * Empty string when not supplied; apply always recomputes cp and bookingId from the list
     * selections, while projectId keeps its incoming value unless a project row is selected.
     */
    var projectId=""
    var bookingId=""
    var cp=""

    /**
     * Backing list of cpAdapter; apply reads cpSFDCId from the entry at selectedCpIndex.
     */
    val cpItems = ArrayList<cpList>()


    lateinit var cpAdapter:DateFilterAdapter


    val allContents = ArrayList<content>()
    /**
     * selectedContentIndex points into this list, not into allContents, so it has to be reset or
     * remapped whenever this list is replaced or filtered.
     */
    var filteredContents= ArrayList<content>()
    var selectedContentIndex = -1
    var searchQuery = ""


    val leadStatuses =ArrayList<LeadStatusModel>()

    /**
     * NO_SELECTION (-1) means nothing picked; apply checks these indices against the list's range,
     * so any other out-of-range value is handled the same way.
     */
    var selectedStatusIndex = -1
    var selectedCpIndex = -1
    /**
     * Makes the first row whose id, as a string, equals the given id the selected project; with no
     * match the current selection stays. It only sets the field, so refreshing searchAdapter is up
     * to the caller.
     */
    fun selectContentById(id: String) {
        val index = filteredContents.indexOfFirst { it.id.toString() == id }
        if (index >= 0) {
            selectedContentIndex = index
        }
    }

    companion object {
        const val NO_SELECTION = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.customer_filter_bottom_sheet)

        sessionHelper = LoadingDialog(this)
        vm = ViewModelProvider(this).get(CustomerViewModel::class.java)


        // Fixed five statuses; their positions are what selectedStatusIndex and LeadStatusAdapter
        // refer to.
        leadStatuses.clear()
        leadStatuses.add(LeadStatusModel("Site Visit Booked"))
        leadStatuses.add(LeadStatusModel("Site Visit Done"))
        leadStatuses.add(LeadStatusModel("Cancelled"))
        leadStatuses.add(LeadStatusModel("Booking Done"))
        leadStatuses.add(LeadStatusModel("Registration Done"))


        // Colour.parseColor throws IllegalArgumentException if a themed string is not a colour it
        // can parse.
        findViewById<ImageView>(R.id.orangeRect).setColorFilter(Color.parseColor(getThemedString(this,333)))

        findViewById<ImageView>(R.id.orangeRect2).setColorFilter(Color.parseColor(getThemedString(this,333)))

        findViewById<ImageView>(R.id.projectRect).setColorFilter(Color.parseColor(getThemedString(this,333)))
        DrawableCompat.setTint(findViewById<Button>(R.id.filterApplyBtn).background, Color.parseColor(getThemedString(this,111)))
        // The channel partner section is visible only for employee users, the same condition under
        // which the employee list is requested further down.
        if (UserPrefs.isEmpType(this)) {
            findViewById<ImageView>(R.id.orangeRect2).visibility= View.VISIBLE
            findViewById<RecyclerView>(R.id.cpRV).visibility= View.VISIBLE
            findViewById<TextView>(R.id.cpLabel).visibility= View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.orangeRect2).visibility= View.GONE
            findViewById<RecyclerView>(R.id.cpRV).visibility= View.GONE
            findViewById<TextView>(R.id.cpLabel).visibility= View.GONE
        }

        // A missing extra keeps the empty default, and a null string becomes empty.
        if (intent.hasExtra("cp")) {
            cp = intent.getStringExtra("cp") ?: ""
        }

        if(intent.hasExtra("projectId")) {
            projectId = intent.getStringExtra("projectId") ?: ""
        }
        if(intent.hasExtra("bookingId")) {
            bookingId = intent.getStringExtra("bookingId") ?: ""
        }

        // Nothing has been added to allContents at this point, so searchAdapter starts with an
        // empty list.
        filteredContents = ArrayList(allContents)

        findViewById<RecyclerView>(R.id.searchRV).layoutManager = LinearLayoutManager(this)
        // The selection index is passed by value here; later changes reach the adapter through
        // updateSelectedPosition, as clear all does.
        searchAdapter=ProjectFilterAdapter3(filteredContents,selectedContentIndex, this, SearchSelectListener(this))
        findViewById<RecyclerView>(R.id.searchRV).adapter = searchAdapter
        this.findViewById<EditText>(R.id.searchET).addTextChangedListener(ProjectSearchWatcher(this))


        findViewById<RecyclerView>(R.id.bookingStatusRV).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bookingStatusAdapter=LeadStatusAdapter(leadStatuses,selectedStatusIndex, this, StatusSelectListener(this))
        findViewById<RecyclerView>(R.id.bookingStatusRV).adapter = bookingStatusAdapter

        findViewById<RecyclerView>(R.id.cpRV).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        cpAdapter=DateFilterAdapter(cpItems,selectedCpIndex, this,CpSelectListener(this))
        findViewById<RecyclerView>(R.id.cpRV).adapter = cpAdapter


        findViewById<ImageView>(R.id.filterBSDismissIV).setOnClickListener{
            onBackPressed()
        }

        // A project id is taken only when a row is selected, so otherwise the incoming projectId
        // passes through. Example: selectedStatusIndex 1 yields the bkStatus of the Site Visit
        // Done entry, or an empty string if that bkStatus is null.
        findViewById<Button>(R.id.filterApplyBtn).setOnClickListener {
            // Only the lower bound is checked, so the index must stay below filteredContents.size
            // or this lookup throws.
            if (selectedContentIndex >= 0) {
                val selectedContent = filteredContents[selectedContentIndex]
                projectId = selectedContent.id.toString()
            }
            if (selectedCpIndex in cpItems.indices) {
                cp = cpItems[selectedCpIndex].cpSFDCId
            } else {
                cp = ""
            }

            if (selectedStatusIndex in leadStatuses.indices) {
                bookingId = leadStatuses[selectedStatusIndex].bkStatus ?: ""
            } else {
                bookingId = ""
            }

            // All three keys are always put, each possibly as an empty string.
            val resultData = Intent().apply {
                putExtra("filterProjectSfdcId", projectId)
                putExtra("filterldCpSfdcid", cp)
                putExtra("filterLdStatusValue", bookingId)
            }
            setResult(Activity.RESULT_OK, resultData)
            finish()
        }

        // cp and bookingId keep their values here, but apply recomputes both from the cleared
        // indices, so clear all followed by apply returns an empty string for all three extras.
        findViewById<Button>(R.id.clearAllBtn).setOnClickListener {
            projectId = ""
            selectedContentIndex = NO_SELECTION
            searchAdapter.updateSelectedPosition(selectedContentIndex)
            selectedStatusIndex = NO_SELECTION
            bookingStatusAdapter.updateSelectedPosition(selectedStatusIndex)
            selectedCpIndex = NO_SELECTION
            cpAdapter.updateSelectedPosition(selectedCpIndex)
        }

        bookingStatusAdapter.notifyDataSetChanged()


        // Exact, case-sensitive match on bkStatus; the loop does not stop at a hit, so if two
        // statuses share a bkStatus the last one ends up selected.
        if(bookingId!=""){
            for (i in leadStatuses.indices) {
                if (leadStatuses[i].bkStatus.equals(bookingId, ignoreCase = false)) {
                    selectedStatusIndex  = i
                    bookingStatusAdapter.updateSelectedPosition(selectedStatusIndex)
                    bookingStatusAdapter.notifyDataSetChanged()
                }
            }
        }

        // Without network the dialog can be shown twice for employee users, once here and once by
        // the project check below.
        if (UserPrefs.isEmpType(this)) {
            if (isNetworkAvailable(this)) {
                val empId = UserPrefs.getEmpId(this)
                vm.getFilterEmpList(empId)
            } else {
                DialogHelper(this).show()
            }
        }
        // Projects are requested with isActive = true for every user type.
        if (isNetworkAvailable(this)) {
            vm.getHappinestProjects(isActive = true)
        } else {
            DialogHelper(this).show()
        }

        // LiveData hands its latest value to each observer once the activity is active, so a value
        // set before these lines run is still delivered.
        vm.data.observe(this, StateDispatcher(5, this))
        vm.empListState.observe(this, ViewStateObserver6(4, this))
        vm.happinestFilterResponse.observe(this, ViewStateObserver7(5, this))
    }


}
