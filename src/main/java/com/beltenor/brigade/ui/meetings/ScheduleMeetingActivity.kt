/*
 * Runs the schedule-meeting screen, where the user picks a channel partner from a searchable
 * field, picks a representative from a dropdown, sets a date and time, and submits. onCreate wires
 * the view model's live data to observers and attaches listeners to each field; the CP and Rep
 * adapters read the shared cpNames and repNames lists, and a new adapter is built on every touch.
 * Location permission is checked in onCreate and again in onResume, and when it is granted the
 * last known location goes to LocationSuccessListener. meetingVM must be set in onCreate before
 * getMeetingViewModel is used, and fusedLocationClient must be set by checkLocationPermission
 * before fetchLastLocation runs.
 */
package com.beltenor.brigade.ui.meetings

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.Representative
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

import unnamed.AddRepresentativeFragment
import unnamed.isLocationEnabled
import unnamed.setupCustomToolbar
import unnamed.hideKeyboard
import unnamed.BaseActivity2
import unnamed.MeetingStartNowCheckedChangeListener
import unnamed.ClickRouter
import unnamed.CpItemSelectedListener
import unnamed.CpSpinnerItemClickListener
import unnamed.FontLoader
import unnamed.LoadingDialog
import unnamed.LocationSuccessListener
import com.google.android.gms.tasks.TaskExecutors as MainExecutor
import unnamed.MeetingViewModel
import unnamed.ProfileObserver
import unnamed.RepItemSelectedListener
import unnamed.RepresentativeCallback
import unnamed.RepresentativeClickListener
import okhttp3.RequestBody
import unnamed.ScheduleVisitBottomSheet
import unnamed.SmInfoViewModel
import unnamed.StateObserver
import unnamed.ViewClickHandler
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver3
import com.google.android.gms.location.FusedLocationProviderClient as ApiKeyHolder
import com.google.android.gms.location.LocationServices
import unnamed.ActionClickListener9

class ScheduleMeetingActivity : BaseActivity2(), AddRepresentativeFragment.Listener, ScheduleVisitBottomSheet.OnScheduleSelectListener {
    /**
     * Zero, used as the starting value of the Int fields, as the length limit in the CP text
     * watcher, and as the index read from grantResults.
     */
    companion object {const val DEFAULT_VALUE = 0  }
    val projectFilterItems = ArrayList<ProjectFilterItem>()
    /**
     * Assigned only in checkLocationPermission; fetchLastLocation reads it, so calling that first
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationClient: ApiKeyHolder
    /**
     * Set by onTimeSelected; stays empty until the bottom sheet reports a time.
     */
    var selectedTimestamps: String = ""
    var selectedCpName: String? = null
    var selectedRepName: String? = null
    var selectedRepId: Long = 0
        var selectedCpIndex = DEFAULT_VALUE
    val cpNames = ArrayList<String>()
    var locationPermissionGranted = false
    var isLocationRequested = false
    val representatives = ArrayList<Representative>()
    val repNames = ArrayList<String>()
    /**
     * Replaced by a new adapter each time the CP field is touched, so it always wraps the current
     * cpNames list.
     */
    lateinit var CpdataAdapter: ArrayAdapter<String>
    /**
     * Assigned in onCreate before the first getMeetingViewModel call, which reads it directly.
     */
    lateinit var meetingVM: MeetingViewModel
    var progressDialog: LoadingDialog? = null
    /**
     * Starts at 0 and is sent as the meeting id when a representative is submitted.
     */
    var meetingId : Int = DEFAULT_VALUE
    var isRefreshing : Boolean  = false
    var hasRepresentatives : Boolean  = false



/**
 * Called by AddRepresentativeFragment with a ready request body. The call uses meetingId and the
 * fixed "WINNRE" string and runs asynchronously through enqueue, and RepresentativeCallback gets
 * the view model's callbacks to handle the reply.
 */
override fun onRepresentativeSubmitted(rep: RequestBody) {
         val repository = getMeetingViewModel().callbacks
         WingmanApp.ServiceLocator.getApiService().AddRepresentative(
             meetingId,
            "WINNRE",
             rep
         ).enqueue(RepresentativeCallback(repository))
    }

    /**
     * If neither fine nor coarse location is granted, it asks for both with request code 101,
     * which onRequestPermissionsResult matches. Either one being granted is enough to go on: the
     * flag is set, and the last location is fetched if location services are on, otherwise the
     * progress dialog is dismissed. callBack is used only on the granted path; after a prompt,
     * onRequestPermissionsResult fetches with a null callback.
     */
    fun  checkLocationPermission(callBack : (() -> Unit)?){

        // Rebuilt on every call, and onResume calls this method, so each resume gets a fresh
        // client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 101
            )
        }else{
            locationPermissionGranted = true
            if(isLocationEnabled(this)){
                fetchLastLocation(callBack)
            } else{
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Checks the permission again because onRequestPermissionsResult calls this directly. The
     * return after requesting keeps getLastLocation from running without permission.
     */
    fun  fetchLastLocation(callBack: (() -> Unit)?){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                      != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 101
            )
            return
        }
        // Inside run, this is the location client, so the activity is passed as
        // this@ScheduleMeetingActivity. The success listener runs on the main thread; no failure
        // listener is attached.
        fusedLocationClient.run {
            getLastLocation()
                .addOnSuccessListener(MainExecutor.MAIN_THREAD,LocationSuccessListener(this@ScheduleMeetingActivity,callBack))
        }
    }


     fun getMeetingViewModel() : MeetingViewModel {
         return meetingVM
    }
    /**
     * The adapter holds cpNames itself, so items added to that list show up the next time the
     * field is touched and this runs again.
     */
    fun setupCpSpinner() {
        CpdataAdapter = object : ArrayAdapter<String>(this,
            android.R.layout.simple_dropdown_item_1line,
            cpNames) {

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // Clears the popup list's padding on every row request so rows reach the popup's
                // edges.
                parent.setPadding(0,0,0,0)
                // The cast holds because simple_dropdown_item_1line inflates a single text view.
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.typeface = FontLoader.getFont(context,R.font.nunito_sans_semibold)
                view.textSize = 16f
                view.setTextColor(ContextCompat.getColor(this@ScheduleMeetingActivity.applicationContext, R.color.day_night_happinest_grey))
                view.setBackgroundResource(R.color.day_night_card_background)
                return view
            }

            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.typeface = FontLoader.getFont(context,R.font.nunito_sans_semibold)
                view.setTextColor(ContextCompat.getColor(this@ScheduleMeetingActivity.applicationContext, R.color.day_night_happinest_grey))
                view.setBackgroundResource(R.color.day_night_card_background)
                view.textSize = 16f
                return view
            }
        }
        // AutoCompleteTextView treats a threshold below 1 as 1, so an empty field does not filter
        // by itself; the touch and text listeners call showDropDown for that case.
        findViewById<AppCompatAutoCompleteTextView>(R.id.CpSpinner).threshold = 0
        findViewById<AppCompatAutoCompleteTextView>(R.id.CpSpinner).setAdapter(CpdataAdapter)
    }
    /**
     * Same styling as the CP adapter, but over repNames, and the adapter is kept only by the view.
     */
    fun setupRepSpinner() {
        val Repadapter = object : ArrayAdapter<String>(this,
            android.R.layout.simple_dropdown_item_1line,
            repNames) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                parent.setPadding(0,0,0,0)
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.typeface = FontLoader.getFont(context,R.font.nunito_sans_semibold)
                view.textSize = 16f
                view.setTextColor(ContextCompat.getColor(this@ScheduleMeetingActivity.applicationContext, R.color.day_night_happinest_grey))
                view.setBackgroundResource(R.color.day_night_card_background)
                return view
            }
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.typeface = FontLoader.getFont(context,R.font.nunito_sans_semibold)
                view.setTextColor(ContextCompat.getColor(this@ScheduleMeetingActivity.applicationContext, R.color.day_night_happinest_grey))
                view.setBackgroundResource(R.color.day_night_card_background)
                view.textSize = 16f
                return view
            }
        }
        findViewById<AppCompatAutoCompleteTextView>(R.id.RepSpinner).threshold = 0
        findViewById<AppCompatAutoCompleteTextView>(R.id.RepSpinner).setAdapter(Repadapter)
    }
     /**
      * visitTypeId is ignored; only the timestamps string is kept for later use.
      */
     override fun onTimeSelected(visitTypeId: Int, timestamps: String) {
         this.selectedTimestamps = timestamps
     }
    /**
     * Starts MeetingsActivity explicitly and finishes, instead of returning to whatever was below,
     * with a custom transition.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MeetingsActivity::class.java))
        overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_meeting)

        // ViewModelProvider(this) scopes both view models to this activity, so they survive
        // configuration changes.
        this.meetingVM = ViewModelProvider(this).get(MeetingViewModel::class.java)
        val infoVM = ViewModelProvider(this).get(SmInfoViewModel::class.java)

            var toolbar = findViewById<Toolbar>(R.id.toolbar_meeting_schedule)
          setupCustomToolbar(this, getString(R.string.schedule_meeting), toolbar)
            progressDialog = LoadingDialog(this)
            // Both views start hidden; the text watcher hides them again whenever the CP field is
            // cleared.
            findViewById<TextView>(R.id.Add_Representative).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.textView16).visibility = View.INVISIBLE

        checkLocationPermission(null)

          progressDialog?.show()
        // A null query loads channel partners with no filter text; the watcher also sends null
        // when the field is emptied.
        getMeetingViewModel().loadChannelPartners(null)
              // The observers take this activity as lifecycle owner, so they get updates only
              // while it is started and are removed when it is destroyed.
              getMeetingViewModel().meetingCpList.observe(this,ViewStateObserver3 (18, this@ScheduleMeetingActivity )    )
            getMeetingViewModel().cpList.observe(this, StateObserver ( 21, this@ScheduleMeetingActivity ) )
            getMeetingViewModel().cpDetails.observe(this, ViewStateObserver( 16, this@ScheduleMeetingActivity   ))
                      getMeetingViewModel().profileState.observe(this,ProfileObserver (18, this@ScheduleMeetingActivity ))
        findViewById<AppCompatAutoCompleteTextView>(R.id.CpSpinner).onItemSelectedListener = CpItemSelectedListener(
            this@ScheduleMeetingActivity)

        findViewById<AppCompatAutoCompleteTextView>(R.id.RepSpinner).onItemSelectedListener = RepItemSelectedListener(
            this@ScheduleMeetingActivity)

        findViewById<AppCompatCheckBox>(R.id.appCompatCheckBox).setOnCheckedChangeListener( MeetingStartNowCheckedChangeListener (
            this@ScheduleMeetingActivity, 0          ))

            // The CP field takes typed text for searching. The Rep field is TYPE_NULL, so it
            // accepts no typing and is filled only from its dropdown.
            findViewById<AppCompatAutoCompleteTextView>(R.id.CpSpinner).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
        findViewById<AppCompatAutoCompleteTextView>(R.id.RepSpinner).inputType = InputType.TYPE_NULL
        // Rebuilds the adapter and opens the list when the field is empty. Returning false lets
        // the view handle the touch as usual (focus, cursor).
        findViewById<AppCompatAutoCompleteTextView>(R.id.CpSpinner).setOnTouchListener(object : View.OnTouchListener{
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                findViewById<AppCompatAutoCompleteTextView>(R.id.CpSpinner).setFocusableInTouchMode(true)
                setupCpSpinner()

                val cpName = findViewById<AutoCompleteTextView>(R.id.CpSpinner).text
                if(cpName.isNullOrEmpty()) findViewById<AutoCompleteTextView>(R.id.CpSpinner).showDropDown()

                return false
            }
        })
        findViewById<AutoCompleteTextView>(R.id.CpSpinner).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) =Unit
            // Each edit reloads partners with the full text as the query: typing "Ab" sends "A",
            // then "Ab". Clearing the field sends null and hides the two representative views.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)  {
                if(p0.isNullOrEmpty()) findViewById<AutoCompleteTextView>(R.id.CpSpinner).showDropDown()
                if(p0.toString().length > DEFAULT_VALUE ) {
                    getMeetingViewModel().loadChannelPartners(p0.toString())
                }
                else {
                    getMeetingViewModel().loadChannelPartners(null)
                    findViewById<TextView>(R.id.Add_Representative).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.textView16).visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(p0: Editable?) = Unit
        })
        findViewById<AppCompatAutoCompleteTextView>(R.id.CpSpinner).onItemClickListener = CpSpinnerItemClickListener (
            this@ScheduleMeetingActivity)

        findViewById<AppCompatAutoCompleteTextView>(R.id.RepSpinner).setOnTouchListener(object : View.OnTouchListener{
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Rebuilds the adapter from the current repNames, always opens the list and hides
                // the keyboard, because this field is only picked, never typed.
                setupRepSpinner()
                findViewById<AppCompatAutoCompleteTextView>(R.id.RepSpinner).showDropDown()
                hideKeyboard(this@ScheduleMeetingActivity)
                return false
            }
        })
        findViewById<AppCompatAutoCompleteTextView>(R.id.RepSpinner).onItemClickListener = RepresentativeClickListener (
            this@ScheduleMeetingActivity)

            // The submit button, the date text and the Add Representative text each get a listener
            // bound to this activity.
            findViewById<AppCompatButton>(R.id.submit).setOnClickListener(ViewClickHandler(20, this))
        findViewById<AppCompatTextView>(R.id.Date).setOnClickListener(ClickRouter(21, this))
        findViewById<TextView>(R.id.Add_Representative).setOnClickListener(ActionClickListener9(this, 26))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's home arrow behaves the same as the back button.
        if(item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDateSelected(
        date: String,
        time: String
    ) {
        // replace changes every match, so "10:30 am" becomes "10:30 AM" and the Date text shows
        // "<date> & 10:30 AM".
        val formattedTime = time
            .replace("am", "AM")
            .replace("pm", "PM")
        findViewById<AppCompatTextView>(R.id.Date).text = "$date & $formattedTime"
    }
    /**
     * Only grantResults[0] is checked, which is the fine-location entry because it was requested
     * first. If only coarse is granted, the flag stays false here until onResume checks coarse and
     * calls checkLocationPermission.
     */
    @Deprecated("Deprecated in Java")

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101 && grantResults.isNotEmpty()
            && grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true
            if (isLocationEnabled(this)) {

                fetchLastLocation(null)
            }
        } else {
            locationPermissionGranted = false
        }
    }
    /**
     * The flag is first set from fine location alone. If fine or coarse is granted,
     * checkLocationPermission sets it to true and fetches the location. If neither is granted,
     * nothing is requested here, so a denial is not asked again on every resume. With permission
     * already held, the location is fetched twice at startup: once from onCreate and once from
     * here.
     */
    override fun onResume() {
        super.onResume()
        locationPermissionGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (locationPermissionGranted || ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            checkLocationPermission(null)
        }

    }

}
