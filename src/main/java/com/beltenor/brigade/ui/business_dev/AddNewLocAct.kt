/*
 * Lets the user choose a point on a map and a price option for a new location entry. On create,
 * the activity sets up place autocomplete, asks for the map asynchronously, checks the
 * fine-location permission and starts a last-location lookup. The map callback then attaches the
 * camera listeners. The chosen point lives in selectedLatLng, which location lookups, place
 * selection and onCameraIdle all overwrite, so whichever runs last wins. Permission and activity
 * results both lead back into enableMyLocation and fetchLastLocation.
 */
package com.beltenor.brigade.ui.business_dev

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings.Secure
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.beltenor.brigade.utils.VerticalScrollview
import com.beltenor.brigade.utils.WorkaroundMapFragment
import com.beltenor.winnre.larsentoubro.R
import unnamed.ActionClickListener5
import unnamed.AddNewLocViewModel
import unnamed.setupToolbar
import unnamed.BaseActivity2
import unnamed.FontLoader
import unnamed.LoadingDialog
import unnamed.PermissionRequester
import unnamed.ScrollViewTouchListener
import unnamed.SettingsClickListener
import unnamed.ViewStateObserver7

/**
 * The activity is its own map-ready, camera and spinner listener, so every callback below writes
 * straight into the shared fields.
 */
class AddNewLocAct : BaseActivity2(), OnMapReadyCallback , GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener,
    AdapterView.OnItemSelectedListener {
    /**
     * Most recent device fix: restored from the saved bundle under locationKey, set by the lookups
     * in fetchLastLocation, and cleared by enableMyLocation when permission is not held.
     */
    private var lastLocation: Location? = null
    /**
     * Gates both enableMyLocation and fetchLastLocation; onCreate, onRequestPermissionsResult and
     * onActivityResult set it.
     */
    private var locationPermissionGranted: Boolean = false

    /**
     * Only non-null views are stored, so an id that is not in the layout is searched again on
     * every call.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    lateinit var viewModel: AddNewLocViewModel
    private val cameraPositionKey = "camera_position"
    private val locationKey = "location"

    /**
     * Used only when the last-location task fails; in that branch it also becomes selectedLatLng
     * and the marker position.
     */
    private val defaultLatLng = LatLng(-33.8523341, 151.2106085)
    private val defaultZoom = 15f
    /**
     * Null until a lookup, a place selection or a camera idle event fills it; onMapReady moves the
     * camera only when it is non-null.
     */
    var selectedLatLng: LatLng? = null
    /**
     * Passed to PermissionRequester and matched in onRequestPermissionsResult.
     */
    private val locationRequestCode = 1
    // Marker width, height
    private val markerWidth = 45
    private val markerHeight = 70
    /**
     * Stays null until onMapReady, so map calls made earlier go through safe calls and are
     * skipped.
     */
    private var googleMap: GoogleMap? = null
    private var locationClient: FusedLocationProviderClient? = null
    private var marker: Marker? = null

    companion object {
        const val DEFAULT_SORT_INDEX = 0
    }

    private val priceOptions = arrayOf("Outright","JDA","Both", "Other")
    /**
     * Row highlighted in the dropdown; it starts at 0, which is "Outright", and onItemSelected
     * updates it.
     */
    private var selectedPosition: Int = AddNewLocAct.DEFAULT_SORT_INDEX

    val dialog by lazy { LoadingDialog(this) }
    /**
     * One MarkerOptions instance is shared by place selection and the fallback branch, so a title
     * or position set earlier stays on it unless it is overwritten.
     */
    private val markerOptions = MarkerOptions()
    /**
     * South-west corner first, then north-east, as LatLngBounds requires; onMapReady limits the
     * camera target to this box.
     */
    private val indianLatLngBounds = LatLngBounds(LatLng(7.798, 68.14712), LatLng(37.09, 97.34466))
    /**
     * Stays empty until the spinner reports a selection.
     */
    var selectedPrice = ""

    /**
     * Checks viewCache before findViewById, so the second lookup of priceET in onCreate is served
     * from the cache.
     */
    private fun findCachedViewById(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {viewCache[id] = view}
        }
        return view
    }

    /**
     * Calls clear on the map each time the user starts moving the camera, so markers added by
     * place selection or the fallback branch go away once the user pans. The chosen point is then
     * read from the camera centre in onCameraIdle.
     */
    override fun onCameraMoveStarted(reason: Int) {
        // Only user gestures clear the map; camera moves started from code keep the marker.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            googleMap?.clear()
            marker = null
        }
    }

    /**
     * When the camera stops, the point under the screen centre becomes the selection, so after a
     * pan selectedLatLng no longer matches any marker.
     */
    override fun onCameraIdle() {
        selectedLatLng = googleMap?.let {
            val cameraPosition: CameraPosition? = it.cameraPosition
            cameraPosition?.target
        }
    }
    /**
     * getMapAsync in onCreate calls this; storing the map here lets the other callbacks reach it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // Markers are added non-draggable, so no drag listener is kept.
        googleMap.setOnMarkerDragListener(null)

        val uiSettings = this.googleMap!!.uiSettings
        uiSettings.isCompassEnabled = true

        val scrollView = findViewById<VerticalScrollview>(R.id.nestedScroll)

        (supportFragmentManager.findFragmentById(R.id.map) as WorkaroundMapFragment).listener = ScrollViewTouchListener(6, scrollView)

        // Restrict camera moving to a particular area
        this.googleMap?.setLatLngBoundsForCameraTarget(indianLatLngBounds)

        // If a lookup finished before the map existed, it stored the point but skipped its camera
        // move; this replays that move.
        selectedLatLng?.let {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, defaultZoom))
        }
        // onCreate may already have confirmed the grant; its enableMyLocation call came before the
        // map existed, so the my-location layer is switched on here.
        if (locationPermissionGranted) {
            enableMyLocation()
        }

        // From here on, every camera idle event overwrites selectedLatLng with the camera centre.
        this.googleMap?.setOnCameraIdleListener(this)
        this.googleMap?.setOnCameraMoveStartedListener(this)
    }

    /**
     * Does nothing without permission. If the task succeeds with a cached fix, the camera moves
     * there. If the fix is null, the user is either prompted to open settings (location services
     * off) or one fresh high-accuracy fix is requested. If the task fails, the code falls back to
     * defaultLatLng with a marker.
     */
    fun fetchLastLocation() {
        try {
            if (locationPermissionGranted) {
                val locationResult = locationClient?.lastLocation
                locationResult?.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // Set the map's camera position to the current location of the device.
                        lastLocation = task.result
                        if (lastLocation != null) {
                            selectedLatLng = LatLng(
                                lastLocation!!.latitude,
                                lastLocation!!.longitude
                            )
                            googleMap?.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(selectedLatLng!!, defaultZoom)
                            )
                        } else {
                            // Whether system location services are on: API 28 and later ask
                            // LocationManager, older versions read the secure LOCATION_MODE
                            // setting and treat a missing value as off.
                            var ll = false
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                ll =  locationManager.isLocationEnabled()
                            } else {
                                val mode: Int = Secure.getInt(
                                    contentResolver, Secure.LOCATION_MODE,
                                    Secure.LOCATION_MODE_OFF
                                )
                                ll = mode != Secure.LOCATION_MODE_OFF
                            }
                            if (!ll) {
                                val builder = AlertDialog.Builder(this)
                                builder
                                    .setMessage("You need to enable location")
                                    .setPositiveButton("Settings", SettingsClickListener(this))
                                    .setNegativeButton(
                                        "Cancel",
                                        { dialog, _ -> dialog.dismiss() }
                                    )
                                val alertDialog: AlertDialog = builder.create()
                                alertDialog.show()
                                // The buttons exist only after show has built the dialog, so they
                                // are coloured after show.
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                            }else{
                                // Location services are on but no cached fix came back, so ask
                                // once for a fresh fix and move the camera to it when it arrives.
                                locationClient?.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                                    ?.addOnSuccessListener(this) { location ->
                                        if (location != null) {
                                            lastLocation = location
                                            selectedLatLng = LatLng(location.latitude, location.longitude)
                                            googleMap?.moveCamera(
                                                CameraUpdateFactory.newLatLngZoom(selectedLatLng!!, defaultZoom)
                                            )
                                        }
                                    }
                            }
                        }

                    } else {
                        // The task failed, so defaultLatLng becomes both the selection and the
                        // marker position.
                        selectedLatLng = defaultLatLng
                        markerOptions.apply {
                            draggable(false)
                            icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(markerWidth, markerHeight)))
                            // Both branches set the position, but only the null branch adds a
                            // marker, so an existing marker stays where it was.
                            if (marker != null) {
                                position(defaultLatLng)
                            }else{
                                position(defaultLatLng)

                                marker = googleMap?.addMarker(this)
                            }
                        }

                        // Centres without animation, then animates to zoom 15, the same value as
                        // defaultZoom.
                        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(defaultLatLng))

                        googleMap?.animateCamera(CameraUpdateFactory.zoomTo(15f))
                        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                    }
                }
            }
        } catch (e: SecurityException) {
        }
    }

    /**
     * Decodes the pin drawable, found by name at runtime, and scales it to i by i1 pixels without
     * filtering; callers pass markerWidth and markerHeight, so the result is 45 by 70.
     */
    private fun createMarkerBitmap(i: Int, i1: Int): Bitmap {
        return Bitmap.createScaledBitmap(
        BitmapFactory.decodeResource(
            resources,
            resources.getIdentifier("ic_pin_marker", "drawable", packageName)
        ), i, i1, false)
    }
    /**
     * With permission, turns on the my-location layer and its button. Without it, disables the
     * button, forgets lastLocation, and then either records an existing grant or asks again with
     * locationRequestCode. Because googleMap?.run guards the whole body, nothing happens before
     * onMapReady.
     */
    private fun enableMyLocation() {

        googleMap?.run {
            try {
                if (locationPermissionGranted) {
                    isMyLocationEnabled = true
                    uiSettings?.isMyLocationButtonEnabled = true
                } else {
                    setTrafficEnabled(false)
                    uiSettings?.isMyLocationButtonEnabled = false
                    lastLocation = null

                    // The flag can lag behind the real grant, so the current state is checked
                    // again before asking.
                    if (ContextCompat.checkSelfPermission(
                            applicationContext,
                            android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        locationPermissionGranted = true
                    } else {
                        PermissionRequester.request(
                            this@AddNewLocAct,
                            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                            locationRequestCode)
                    }
                }
            } catch (e: SecurityException) {
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 23 sets the permission flag without looking at resultCode, then enables the
        // layer and repeats the location lookup.
        when(requestCode) {
            23 -> {
                locationPermissionGranted = true
                googleMap?.setTrafficEnabled(true)
                enableMyLocation()
                fetchLastLocation()
            }
        }
    }

    /**
     * Order matters here: Places is initialised before the autocomplete fragment is configured,
     * and locationClient is created before fetchLastLocation runs near the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores lastLocation from the bundle written for this activity.
        savedInstanceState?.run {
            lastLocation = getParcelable(locationKey)
            val cameraPosition: CameraPosition? = getParcelable(cameraPositionKey)
        }

        setContentView(R.layout.activity_add_new_loc)

        setupToolbar(this, "Add New Location")

        viewModel = ViewModelProvider(this)[AddNewLocViewModel::class.java]

        // The guard keeps Places from being initialised a second time, for example when the
        // activity is recreated.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(applicationContext, getString(com.beltenor.winnre.larsentoubro.R.string.GEO_API_KEY))
        }

        locationClient = LocationServices.getFusedLocationProviderClient(this)


        val autocompleteFragment = supportFragmentManager.findFragmentById(R.id.place_autocomplete) as AutocompleteSupportFragment

        // LOCATION feeds the marker position and selectedLatLng, and DISPLAY_NAME feeds the marker title.
        autocompleteFragment.setPlaceFields(
            listOf(
                Place.Field.LOCATION,
                Place.Field.FORMATTED_ADDRESS,
                Place.Field.DISPLAY_NAME
            )
        )
        // Limits suggestions to country code IN, in line with the camera bounds set in onMapReady.
        autocompleteFragment.setCountry("IN")

        autocompleteFragment.setOnPlaceSelectedListener(object: PlaceSelectionListener {
            // Autocomplete errors are ignored, so a failed lookup leaves the selection unchanged.
            override fun onError(p0: Status) {}

            // Adds a new marker at the place, centres on it, zooms to 15 and stores its location
            // as selectedLatLng. A place without a location keeps the earlier position on the
            // shared options and sets selectedLatLng to null.
            override fun onPlaceSelected(place: Place) {

                val markerOptions: MarkerOptions = markerOptions.apply {
                    place.location?.let {
                        position(it)
                    }
                    title("" + place.displayName)
                    icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(markerWidth, markerHeight)))
                }

                marker = googleMap!!.addMarker(markerOptions)
                place.location?.run {

                    googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(this))

                }
                googleMap!!.animateCamera(CameraUpdateFactory.zoomTo(15f))

                // Set after addMarker, so it affects only markers added later from these options.
                markerOptions.draggable(false)
                selectedLatLng = place.location

            }

        })

        (supportFragmentManager.findFragmentById(R.id.map) as WorkaroundMapFragment).getMapAsync(this)

        val bmp = BitmapFactory.decodeResource(resources, R.drawable.ic_pin_marker)
        val smlMarker = Bitmap.createScaledBitmap(bmp, markerWidth, markerHeight, false)

        val markerDescriptor = BitmapDescriptorFactory.fromBitmap(smlMarker)


        /**
         * Sets requested location permission
         *
         * */

        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true
        } else {
            PermissionRequester.request(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                locationRequestCode)
        }

        // getMapAsync has not called back yet, so enableMyLocation has no effect here and
        // onMapReady repeats it; fetchLastLocation still starts its lookup when permission is
        // held.
        enableMyLocation()
        fetchLastLocation()

        // Collapsed and dropdown views share font, colour and 16sp size; dropdown rows also swap
        // colours for the row at selectedPosition.
        val adapter = object : ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, priceOptions) {

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)

                view.setTextColor(context.resources.getColor(R.color.charcoal_grey2))
                view.textSize = 16f

                // For example, after the user picks "JDA", selectedPosition is 1, so row 1 gets
                // the toolbar_color background and the selected text colour.
                if (position == selectedPosition) {
                    view.setBackgroundResource(R.color.toolbar_color)
                    view.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color))

                }else{
                    view.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
                    view.setBackgroundResource(R.color.day_night_card_background)

                }
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
                view.setTextColor(context.resources.getColor(R.color.charcoal_grey2))
                view.textSize = 16f

                return view
            }

        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The spinner is looked up twice; the second lookup comes from viewCache.
        val cityView = findCachedViewById(R.id.priceET) as AppCompatSpinner
        cityView.adapter = adapter
        (findCachedViewById(R.id.priceET) as AppCompatSpinner).onItemSelectedListener = this

        (findCachedViewById(R.id.submitBtn) as AppCompatButton).setOnClickListener(ActionClickListener5(1, this))

        // The view model's response is delivered to the observer only while this activity is at
        // least started.
        viewModel.response.observe(this, ViewStateObserver7(3, this))
    }

    /**
     * The toolbar home button acts as back; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * position indexes priceOptions directly, so position 2 gives "Both".
     */
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        selectedPrice = priceOptions[position]
        selectedPosition = position
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reset first so that a denial, an empty result or a different request code all leave the
        // flag false. enableMyLocation then runs only while the permission is held, so a denial
        // is not asked again from here.
        locationPermissionGranted = false

        // Only the first result is checked, because a single permission is requested.
        if (requestCode == locationRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true
            googleMap?.setTrafficEnabled(true)
        }

        if (locationPermissionGranted) {
            enableMyLocation()
        }
        // Runs even after a denial; fetchLastLocation then returns without work because the flag
        // is false.
        fetchLastLocation()
    }

}
