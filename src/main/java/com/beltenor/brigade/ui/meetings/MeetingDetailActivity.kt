/*
 * Shows one meeting's details and lets the user act on it according to its status. onCreate reads
 * the meeting fields from the launching intent into instance fields and into companion fields that
 * outlive the activity. updateStatusViews then picks which views and which button label to show
 * for Scheduled, Started, Cancelled or Completed. User choices from the bottom sheets and the
 * confirm dialog come back through the listener overrides, which call MeetingViewModel, and its
 * LiveData results reach the observers registered in onCreate. Location permission is checked and
 * the last known location fetched on create, on resume and after the permission prompt, while
 * onMapReady draws the start and end points of the visit.
 */
package com.beltenor.brigade.ui.meetings

import android.Manifest.permission
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.beltenor.brigade.data.models.Location
import com.beltenor.brigade.data.models.QuestionAnswerModel
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

import java.util.Collections

import unnamed.ActionClickListener2
import unnamed.ActionClickListener5
import unnamed.MeetingCheckOutConfirmFragment
import unnamed.CheckoutSheet
import unnamed.CpDetailsSheet
import unnamed.ClickHandler2
import unnamed.ClickRouter
import unnamed.DispatchListener
import unnamed.LoadingDialog
import unnamed.MeetingViewModel
import unnamed.PermissionRequester
import unnamed.ProfileObserver
import unnamed.QuestionAnswersCallback
import unnamed.ScheduleVisitBottomSheet
import unnamed.StateObserver
import unnamed.ThemeColors
import unnamed.ViewClickHandler
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver4
import unnamed.ViewStateObserver5

/**
 * Implements the listener interfaces of the schedule, checkout, details and confirm sheets plus
 * the map callback, so choices made in those sheets land in the overrides below.
 */
class MeetingDetailActivity : FragmentActivity(), ScheduleVisitBottomSheet.OnScheduleSelectListener,
    CheckoutSheet.CheckoutListener, CpDetailsSheet.Listener, OnMapReadyCallback, MeetingCheckOutConfirmFragment.Listener {

    override fun onSubmitCheckout() {
        // Remarks, photo and coordinates come from MeetingsActivity's static fields, not this
        // activity's own, so whatever those hold at call time is sent; a null latitude or
        // longitude is sent as the string "0.0".
        meetingViewModel.submitCheckout(CpDetailsSheet.defaultFlag,MeetingsActivity.checkInRemarks,MeetingsActivity.checkInPhoto,Location(MeetingsActivity.latitude ?: "0.0",MeetingsActivity.longitude ?: "0.0"))
    }

    /**
     * Companion fields are shared by every instance and persist after finish, so an intent without
     * one of these extras leaves the value from the previously shown meeting in place.
     */
    companion object{
        @JvmField var meetingStatus = ""
        @JvmField var remarks : String? = null
        @JvmField var userFeedback : String? = null
        var endTime : String? = null
    }

    /**
     * Stays 0 unless the intent carries meetingId; onCreate uses it for the question-answer
     * request either way.
     */
    var meetingId : Int = 0
    var meetingUserId : Int = 0
    /**
     * Reflects fine-location permission only; onResume and onRequestPermissionsResult set it.
     */
    var locationPermitted = false
    lateinit var meetingViewModel: MeetingViewModel
    /**
     * onResume keeps fetching the last location while this is still null, and checkout sends "0.0"
     * in its place.
     */
    var latitude: String? = null
    var longitude : String? = null
    lateinit var gMap : GoogleMap
    /**
     * 0.0 means no coordinate: onMapReady skips any point whose latitude or longitude is exactly
     * 0.0.
     */
    var startLatitude : Double  =  0.0
    var startLongitude : Double  =  0.0
    var endLatitude : Double  =  0.0
    var endLongitude : Double   =  0.0
    lateinit var navigationHelper: LoadingDialog
    var questionAnswers: MutableList<QuestionAnswerModel> = mutableListOf()
    lateinit var fusedLocationClient : FusedLocationProviderClient


    /**
     * Only the exact labels "Cancel" and "Check out" trigger a request; any other action string is
     * ignored. Checkout uses this activity's latitude and longitude, not MeetingsActivity's.
     */
    override fun onActionConfirmed(id: Int, action: String, remarks: String) {
        if (action == "Cancel") {
            meetingViewModel.cancelMeeting(id, remarks)
        } else if (action == "Check out") {
            meetingViewModel.checkoutMeeting(id, remarks , Location(latitude ?: "0.0",longitude ?: "0.0"))
        }
    }
    override fun onCheckOutConfirm() {
        val tag = "confirmCheckOutFragment"
        // Shows the checkout confirmation fragment with this activity passed to it.
        MeetingCheckOutConfirmFragment(this).show(supportFragmentManager, tag)
    }


    /**
     * With neither location permission held, it requests both under code 101 and returns; the
     * answer arrives in onRequestPermissionsResult, which calls back here. Otherwise the cached
     * last location is read and handed to DispatchListener on the main thread; the fused client
     * yields null when no location is cached, and that null is passed on as is.
     */
    fun fetchLastLocation() {
        if (ThemeColors.checkSelfPermission(this@MeetingDetailActivity, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ThemeColors.checkSelfPermission(this@MeetingDetailActivity, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(this@MeetingDetailActivity, arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION), 101)
            return
        }
        val task = fusedLocationClient.lastLocation
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location -> DispatchListener(
            14, this
        ).onLocationResult(location) }
    }

    override fun onTimeSelected(id: Int, timestamp: String) {
        // The result of the reschedule request is delivered through rescheduleData.
        meetingViewModel.rescheduleMeeting(id, timestamp)
    }

    /**
     * Only the time selection triggers a request; a date pick alone does nothing here.
     */
    override fun onDateSelected(date: String, dateString: String) {}

    /**
     * Back always relaunches the meetings list with custom transition animations and finishes this
     * screen; super is not called, so the default back handling is skipped.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MeetingsActivity::class.java))
        overridePendingTransition(
            R.anim.enter_final,
            R.anim.exit_final
        )
        finish()
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_meeting_detail)
        navigationHelper = LoadingDialog(this)
        // The view model is scoped to this activity, so it survives configuration changes and
        // every observer below shares it.
        meetingViewModel = ViewModelProvider(this).get(MeetingViewModel::class.java)
        val toolbar = findViewById<View>(R.id.toolbar_meeting) as ConstraintLayout
        val supportMapFragment : SupportMapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady reads startLatitude and the other coordinate fields that the extras below
        // fill in.
        supportMapFragment.getMapAsync(this)
        val onBack = findViewById<AppCompatImageButton>(R.id.onBack)
        onBack.setOnClickListener(ActionClickListener2(9,this))

        // Each extra is cast to the exact type it must carry: a value sent under another type,
        // such as a coordinate sent as a String, throws ClassCastException. An absent key leaves
        // the field's current value, including a companion value kept from an earlier meeting.
        if (intent.extras != null) {
            if (intent.hasExtra("status")) {
                meetingStatus = intent.getSerializableExtra("status") as String
            }
            if (intent.hasExtra("meetingId")) {
                meetingId = intent.getSerializableExtra("meetingId") as Int
            }
            if (intent.hasExtra("meetingUserId")) {
                meetingUserId = intent.getSerializableExtra("meetingUserId") as Int
            }
            if (intent.hasExtra("name")) {
                findViewById<TextView>(R.id.user).text = intent.getSerializableExtra("name") as String
            }
            if (intent.hasExtra("companyName")) {
                findViewById<AppCompatTextView>(R.id.companyName).text = intent.getSerializableExtra("companyName") as String
            }
            if (intent.hasExtra("date")) {
                findViewById<TextView>(R.id.date).text = intent.getSerializableExtra("date") as String
            }
            if (intent.hasExtra("distanceTravelledKm")) {
                // Distance and duration arrive as strings and get a unit suffix, so "4.2" shows as
                // "4.2 Km" and "35" as "35 Mins".
                findViewById<TextView>(R.id.travelled).text = (intent.getSerializableExtra("distanceTravelledKm") as String) + " Km"
            }
            if (intent.hasExtra("meetingDuration")) {
                findViewById<TextView>(R.id.duration).text = (intent.getSerializableExtra("meetingDuration") as String) + " Mins"
            }
            if (intent.hasExtra("startLocationLatitude")) {
                startLatitude =  intent.getSerializableExtra("startLocationLatitude") as Double
            }
            if (intent.hasExtra("startLocationLongitude")) {
                startLongitude = intent.getSerializableExtra("startLocationLongitude") as Double
            }
            if (intent.hasExtra("endLocationLatitude")) {
                endLatitude = intent.getSerializableExtra("endLocationLatitude") as Double
            }
            if (intent.hasExtra("endLocationLongitude")) {
                endLongitude = intent.getSerializableExtra("endLocationLongitude") as Double
            }
            if (intent.hasExtra("agenda")) {
                intent.getSerializableExtra("agenda") as String?
            }
            if (intent.hasExtra("remarks")) {
                remarks = intent.getSerializableExtra("remarks") as String?
            }
            if (intent.hasExtra("userFeedback")) {
                userFeedback = intent.getSerializableExtra("userFeedback") as String?
            }
            if (intent.hasExtra("EndTime")) {
                endTime = intent.getSerializableExtra("EndTime") as String?
            }

        }

        Log.e("API_RES:", "onCreate userFeedback: $userFeedback")
            // Set after the extras so it shows the new status, or the retained one if no status
            // extra was passed.
            findViewById<TextView>(R.id.status).text = meetingStatus

        // Runs asynchronously with meetingId, which is 0 when no meetingId extra came; the
        // response goes to QuestionAnswersCallback built on the view model's callbacks.
        WingmanApp.ServiceLocator.getApiService().getQuestionAnswers(meetingId).enqueue(
            QuestionAnswersCallback(
            (meetingViewModel.callbacks)
        )
        )
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Same check and request code 101 as in fetchLastLocation; when a permission is already
        // held, the location is read straight away.
        if (ThemeColors.checkSelfPermission(this@MeetingDetailActivity, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ThemeColors.checkSelfPermission(this@MeetingDetailActivity, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(this@MeetingDetailActivity, arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION), 101)
        } else {
            fetchLastLocation();
        }
        // Each observer is bound to this activity's lifecycle, so updates arrive only while it is
        // at least started and stop once it is destroyed.
        meetingViewModel.questionAnswersData.observe(this, ViewStateObserver2(13,this))
        meetingViewModel.feedbackData.observe(this, ViewStateObserver4(15,this))
        meetingViewModel.cancelData.observe(this, ViewStateObserver3(16,this))
        meetingViewModel.checkInData.observe(this, StateObserver(20,this))
        meetingViewModel.checkOutData.observe(this, ViewStateObserver(14,this))
        meetingViewModel.rescheduleData.observe(this, ProfileObserver(16,this))
        meetingViewModel.filterData.observe(this, ViewStateObserver5(this,17))
        // Must run after meetingStatus, remarks, userFeedback and endTime have been read from the
        // intent, since it reads all four.
        updateStatusViews()

        val rescedule = findViewById<LinearLayout>(R.id.rescedule)
        rescedule.setOnClickListener(ClickHandler2(10,this))

        val cancel = findViewById<LinearLayout>(R.id.cancel)
        cancel.setOnClickListener(ActionClickListener5(14,this))

        val nextBtn = findViewById<AppCompatButton>(R.id.NextBtn)
        nextBtn.setOnClickListener(ViewClickHandler(19,this))

        (findViewById<ConstraintLayout>(R.id.questionAnswerCard)).visibility = View.GONE
        // The card starts hidden regardless of status; its clicks are routed through ClickRouter.
        findViewById<ConstraintLayout>(R.id.questionAnswerCard).setOnClickListener(
            ClickRouter(19,this)
        )


    }

    fun fetchQuestionAnswers() {
        // Sends a meeting filter request for meetingUserId, with every other filter null and the
        // literal arguments 0 and 500; the result arrives through the filterData observer.
        meetingViewModel.filterMeetings(meetingUserId, null, null, null, null, 0, 500, null)
    }

    override fun onPause() {
        super.onPause()
        Log.d("API_RES:", "onPause")
        // Closes a checkout sheet shown under this tag, so it is not left open across the pause;
        // whatever fragment holds the tag must be a CheckoutSheet, or the cast throws.
        supportFragmentManager.findFragmentByTag("ButtonCheckOutFragment")?.let { (it as CheckoutSheet).dismiss() }
    }


    /**
     * Request code 101 is the one onCreate and fetchLastLocation use; any other code takes the
     * else branch.
     */
    override fun onRequestPermissionsResult(i: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(i, permissions, grantResults)
        // Only the first result is tested, which is fine location. Both branches call
        // fetchLastLocation, the second only when coarse is held. With fine denied and coarse
        // granted, locationPermitted is false, yet the location is still fetched.
        if (i == 101 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationPermitted = true
            fetchLastLocation();
        } else {
            locationPermitted = false
            if (ThemeColors.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                fetchLastLocation();
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so a permission granted or revoked in system settings is
        // picked up; holding only coarse location leaves it false.
        locationPermitted = (ThemeColors.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)

        // Once a latitude is known, returning to the screen does not read the location again.
        if (locationPermitted && latitude == null) {
            fetchLastLocation();
        }
    }
    /**
     * Lays out the detail screen for the current meetingStatus, reading remarks, userFeedback and
     * endTime but leaving the status text itself alone. Any status other than the four below
     * leaves the views as they were.
     */
    fun updateStatusViews(){
        when(meetingStatus){
            "Started" -> {
                findViewById<CardView>(R.id.maplayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.duration_layout).visibility = View.GONE
                findViewById<TextView>(R.id.cancel_reason_tv).visibility = View.GONE
                findViewById<TextView>(R.id.cancel_reason).visibility = View.GONE
                findViewById<TextView>(R.id.remark_tv).visibility = View.GONE
                findViewById<TextView>(R.id.remark).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.NextBtn).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.NextBtn).text = "Check Out"
                findViewById<LinearLayout>(R.id.bottom_btn_layout).visibility = View.GONE
                findViewById<View>(R.id.view1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.layout_).visibility = View.VISIBLE
                findViewById<TextView>(R.id.status).setTextColor(
                    ThemeColors.Colors
                        .getColor(this, R.color.bg_green_line)
                )
                findViewById<AppCompatButton>(R.id.NextBtn)
                    .setBackgroundResource(R.drawable.bg_green_curved)
                findViewById<LinearLayout>(R.id.endTime_layout).visibility = View.GONE
            }
            "Scheduled" -> {
                findViewById<CardView>(R.id.maplayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.duration_layout).visibility = View.GONE
                findViewById<TextView>(R.id.cancel_reason_tv).visibility = View.GONE
                findViewById<TextView>(R.id.cancel_reason).visibility = View.GONE
                findViewById<TextView>(R.id.remark_tv).visibility = View.GONE
                findViewById<TextView>(R.id.remark).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.NextBtn).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.NextBtn).text = "Check in"
                findViewById<LinearLayout>(R.id.bottom_btn_layout).visibility = View.VISIBLE
                findViewById<View>(R.id.view1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.layout_).visibility = View.GONE
                findViewById<TextView>(R.id.status).setTextColor(
                    ThemeColors.Colors
                        .getColor(this, R.color.bg_green_line)
                )
                findViewById<AppCompatButton>(R.id.NextBtn)
                    .setBackgroundResource(R.drawable.bg_green_curved)
                findViewById<LinearLayout>(R.id.endTime_layout).visibility = View.GONE
            }
            "Cancelled" -> {
                findViewById<LinearLayout>(R.id.endTime_layout).visibility = View.GONE
                findViewById<CardView>(R.id.maplayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.duration_layout).visibility = View.GONE
                // Without remarks the cancel reason views keep whatever visibility and text they
                // had.
                if (remarks != null){
                    findViewById<TextView>(R.id.cancel_reason_tv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.cancel_reason_tv).text = "Cancellation Reason"
                    findViewById<TextView>(R.id.cancel_reason).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.cancel_reason).text = remarks
                }
                findViewById<TextView>(R.id.remark_tv).visibility = View.GONE
                findViewById<TextView>(R.id.remark).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.NextBtn).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.NextBtn).text = "Reschedule"
                findViewById<LinearLayout>(R.id.bottom_btn_layout).visibility = View.GONE
                findViewById<View>(R.id.view1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.layout_).visibility = View.VISIBLE
                findViewById<TextView>(R.id.status).setTextColor(
                    ThemeColors.Colors
                        .getColor(this, R.color.eb_red)
                )
                findViewById<AppCompatButton>(R.id.NextBtn)
                    .setBackgroundResource(R.drawable.bg_yellow_curved)
            }
            "Completed" -> {
                findViewById<LinearLayout>(R.id.endTime_layout).visibility = View.VISIBLE
                // The formatted value is written back to the shared endTime. For "12:30 pm" the
                // case swap gives "12:30 PM", times[0] is "12" and ampm[0] is "12:30", so the
                // result is "12:30 PM"; "09:15 am" only becomes "09:15 AM". A null endTime skips
                // every step and the text is set to null, which shows empty.
                endTime = endTime?.replace("am","AM")?.replace("pm","PM")
                val times = endTime?.split(":")
                val ampm = endTime?.split(" ")
                if (times?.get(0)?.startsWith("12") == true){
                    endTime = "${ampm?.get(0)} PM"
                }
                findViewById<TextView>(R.id.endTime_).text = endTime
                findViewById<CardView>(R.id.maplayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.duration_layout).visibility = View.VISIBLE
                try{
                    // The cancel reason views are reused here as the label and value of the CP
                    // feedback.
                    findViewById<TextView>(R.id.cancel_reason_tv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.cancel_reason_tv).text = "CP Feedback"
                    findViewById<TextView>(R.id.cancel_reason).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.cancel_reason).text = userFeedback+""
                }catch (e : Exception){
                    e.printStackTrace()
                }
                try{
                    findViewById<TextView>(R.id.remark_tv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.remark).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.remark).text = remarks
                }catch (e : Exception){
                    e.printStackTrace()
                }
                // A completed meeting shows no action button, no bottom button row, no view1 and
                // no layout_.
                findViewById<AppCompatButton>(R.id.NextBtn).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottom_btn_layout).visibility = View.GONE
                findViewById<View>(R.id.view1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_).visibility = View.GONE
                findViewById<TextView>(R.id.status).setTextColor(
                    ThemeColors.Colors
                        .getColor(this, R.color.bg_green_line)
                )
            }
            else -> Unit
        }

    }
    /**
     * The dialog cannot be dismissed by the user. It closes itself after 3000 ms and then opens
     * MeetingsActivity, unless this activity is finishing or destroyed by then.
     */
    fun showCompletionDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_meeting_complete)
        val window = dialog.window
        // The transparent window background removes the default dialog frame so only the inflated
        // layout is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // Handler() binds to the calling thread's looper, the main thread here, so the delayed
        // block runs on the UI thread.
        Handler().postDelayed({
            if (!isFinishing && !isDestroyed) {
                dialog.dismiss()
                startActivity(Intent(this, MeetingsActivity::class.java))
            }
        }, 3000)
    }

    /**
     * When both points exist, the camera centres first on start and then on end at zoom 9, so the
     * end point is what stays in view.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        gMap=googleMap
        if (startLatitude != 0.0 && startLongitude != 0.0){
            val gg = LatLng(startLatitude,startLongitude)
            val startOptions = MarkerOptions()
            startOptions.position(gg)
            startOptions.title("start")
            gMap.addMarker(startOptions)
            gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gg,9f))
        }
        if (endLatitude != 0.0 && endLongitude != 0.0){
            val gg = LatLng(endLatitude,endLongitude)
            val endOptions = MarkerOptions()
            endOptions.position(gg)
            endOptions.title("end")
            val marker =  gMap.addMarker(endOptions)
            // The end marker is given the default icon explicitly; a RemoteException from the map
            // service is rethrown as the unchecked RuntimeRemoteException rather than caught.
            if (marker != null) {
                // Default marker icon from the map's icon factory
                val icon = try {
                    BitmapDescriptorFactory.defaultMarker()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                try {
                    marker.setIcon(icon)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gg,9f))

        }
        // The line is drawn only when both points exist; the two points are added to the options'
        // point list, and geodesic makes the line follow the earth's curvature.
        if (startLatitude != 0.0 && startLongitude != 0.0 && endLatitude != 0.0 && endLongitude != 0.0){
            val options = PolylineOptions()
            options.clickable(true)
            Collections.addAll(
                options.getPoints(),
                LatLng(startLatitude,startLongitude),
                LatLng(endLatitude,endLongitude)
            )
            options.geodesic(true)
            try {
                gMap.addPolyline(options)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

    }
}
