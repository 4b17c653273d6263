/*
 * Shows a project's details, taken from intent extras, in collapsible sections, lets the user tick
 * which sections and amenities to include, and hands that selection to a share call when the Share
 * button is pressed. Intent data fills the text views and the amenity rows. Two view models,
 * loaded by project id, feed observers that refill the amenity and FAQ lists behind their
 * adapters. Checkbox listeners keep sectionLabels in step with the ticked sections. toggleSection
 * tracks open sections in expandedSections, and a group index sent through toggleSignal re-ticks
 * that group's children from sectionLabels.
 */
package com.beltenor.brigade.ui.project_detail.share_project_details

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.AmenitiesData
import com.beltenor.brigade.data.models.AmenitiesShareItem
import com.beltenor.brigade.data.models.ProjectDetailFragItem
import com.beltenor.brigade.data.models.ProjectFaqs
import com.beltenor.brigade.data.models.ProjectLocation
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R

import unnamed.AmenitiesShareAdapter
import unnamed.AmenitiesCallback
import unnamed.DetailViewModel
import unnamed.DownloadHelper
import androidx.core.graphics.drawable.DrawableCompat
import unnamed.FaqCallback
import unnamed.FaqViewModel
import unnamed.generateAndShareProjectPdf
import unnamed.ShareAmenityAdapter
import unnamed.SignalLiveData
import unnamed.getThemedString
import unnamed.reformatDate
import unnamed.setupToolbar

/**
 * All selection state lives in plain lists owned by the activity. The adapters are built over the
 * same list instances, so those lists must be edited in place rather than reassigned.
 */
class ShareProjectDetailsActivity : BaseActivity() {

    private var detailViewModel: DetailViewModel? = null
    private var faqViewModel: FaqViewModel? = null

    /**
     * Read from the intent, with 0 if the extra is missing. It is then used to load details and
     * FAQs and is passed to the share call.
     */
    private var projectId: Int = 0
    lateinit var projectDetail: ProjectDetailFragItem
    /**
     * Comes from the intent, not from the detail view model. The detail observer rebuilds the
     * adapter rows from this list.
     */
    private lateinit var amenitiesData: List<AmenitiesData>
    lateinit var projectLocation: ProjectLocation

    lateinit var amenitiesAdapter: AmenitiesShareAdapter
    lateinit var faqAdapter: ShareAmenityAdapter
    /**
     * Created in onCreate with this activity. The Share button calls it through a safe call, so
     * nothing happens while it is null.
     */
    @JvmField var shareHelper: DownloadHelper? = null
    /**
     * Set to true or false only when section 10 is expanded or collapsed.
     */
    private var faqExpanded: Boolean = false

    /**
     * Backing list of the amenities adapter, cleared and refilled in place by the detail observer.
     */
    @JvmField val amenitiesItems = ArrayList<AmenitiesShareItem>()
    /**
     * These getters return the same objects as amenitiesItems and shareHelper, not copies.
     */
    val amenitiesList get() = amenitiesItems
    val progressDialog get() = shareHelper
    /**
     * Backing list of the FAQ adapter, replaced in place on each FAQ update.
     */
    @JvmField val faqList = ArrayList<ProjectFaqs>()

    // Toggle signal; it starts at 0, which the observer ignores
    companion object {
        const val INITIAL_STATE = 0
    }
    /**
     * Non-zero values are used as indices into amenitiesAdapter.groupItemList, so the group at
     * index 0 is never re-ticked through this signal.
     */
    @JvmField val toggleSignal = SignalLiveData<Int>()
    /**
     * This is the same object as toggleSignal under a private name, so observing one observes the
     * other.
     */
    private val toggleEvents: SignalLiveData<Int> = toggleSignal

    // Tracks which section ids are currently expanded
    private val expandedSections = ArrayList<Int>()

    // Labels of currently checked sections (populated by the CompoundButton listeners)
    val sectionLabels = ArrayList<String>()

    // IDs of selected amenities
    val selectedIds = ArrayList<Int>()

    /**
     * Runs the default back handling first, then swaps in the slide animations for the closing
     * transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    /**
     * The observers are registered before the intent extras and adapters are assigned, so they
     * must not fire synchronously during observe. Loads start only after projectId and
     * amenitiesData have been read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_project_details)

        shareHelper = DownloadHelper(this)

        // Both view models are scoped to this activity through ViewModelProvider, so they outlive
        // configuration changes of the screen.
        detailViewModel = ViewModelProvider(this).get(DetailViewModel::class.java)
        faqViewModel = ViewModelProvider(this).get(FaqViewModel::class.java)

        // Emits the ignored starting value before observing, so any value delivered on
        // registration is a 0 that changes nothing.
        toggleSignal.emit(INITIAL_STATE)
        toggleEvents.observe(this) { pos ->
            if (pos != INITIAL_STATE) {
                val group = amenitiesAdapter.groupItemList[pos]
                // Counts the children whose label text matches an entry in sectionLabels and ticks
                // each match. For a group of 3 children with 2 matching labels, those 2 are ticked
                // and the group box is left alone; with 3 of 3 matching, the group box is ticked
                // too.
                var countCheckedChild = 0
                for (child in group.childNodeList) {
                    for (checkedLabel in sectionLabels) {
                        if (checkedLabel == child.labelTV.text.toString()) {
                            child.checkBox.isChecked = true
                            countCheckedChild++
                        }
                    }
                }
                // The group box is only ever set to checked here, never cleared.
                if (countCheckedChild == group.childNodeList.size) {
                    group.checkBox.isChecked = true
                }
            }
        }

        // Rebuilds the amenity rows from the intent's amenitiesData each time details arrive. For
        // each amenity, every entry with the same id becomes a root row via createRootLabel. With
        // ids [5, 7] this gives two rows; with ids [5, 5] each entry matches both, giving four.
        detailViewModel?.detailData?.observe(this) { fetchData ->
            amenitiesItems.clear()
            val amenitiesList = amenitiesData
            val amenitiesRootList = java.util.ArrayList<AmenitiesShareItem>()
            if (amenitiesList != null) {
                for (item in amenitiesList) {
                    val createAmenitiesItem = amenitiesData.filter { m ->
                        m.id == item.id
                    }
                    for (item2 in createAmenitiesItem) {
                        val createRootNode = amenitiesAdapter.createRootLabel(item2)
                        amenitiesRootList.add(createRootNode)
                    }
                }
            }
            // Clearing and then adding keeps the adapter's reference to amenitiesItems valid
            // before it is told the whole list changed.
            amenitiesItems.addAll(amenitiesRootList)
            amenitiesAdapter.notifyDataSetChanged()
        }

        // FAQ section observer
        faqViewModel?.faqData?.observe(this) { fetchData ->
            faqList.clear()
            // Replaces the FAQ contents in place, so faqAdapter, which holds this same list, shows
            // the new items after the change notification.
            faqList.addAll(fetchData)
            faqAdapter.notifyDataSetChanged()
        }

        setupToolbar(this, "Share Project")
        // The toolbar background and the Share button tint both use colour strings from
        // getThemedString, parsed by Color.parseColor. parseColor throws IllegalArgumentException
        // on text it cannot parse.
        findViewById<View>(R.id.toolbar).setBackgroundColor(Color.parseColor(getThemedString(this, 222)))
        // Tint the Share button to match the app theme
        DrawableCompat.setTint(
            findViewById<ConstraintLayout>(R.id.btn_share).getBackground(),
            Color.parseColor(getThemedString(this, 111))
        )

        // The three serializable extras must be present and of these types, because casting a
        // missing extra to a non-null type throws during onCreate.
        projectId = intent.getIntExtra("PROJECT_ID_EXTRA", 0)
        projectDetail = intent.getSerializableExtra("PROJECT_DETAIL_ITEM") as ProjectDetailFragItem
        amenitiesData = intent.getSerializableExtra("PROJECT_AMENITIES_ITEM") as List<AmenitiesData>
        projectLocation = intent.getSerializableExtra("PROJECT_LOCATION_ITEM") as ProjectLocation

        // Both loads start only after projectId is read, and their results reach the observers
        // registered above.
        detailViewModel?.loadDetail(projectId)
        faqViewModel?.loadFaqs(projectId)

        // Passes the sectionLabels and selectedIds lists themselves, so whatever they hold at tap
        // time is shared, along with the detail, the location and the id.
        findViewById<ConstraintLayout>(R.id.btn_share).setOnClickListener {
            shareHelper?.generateAndShareProjectPdf(
                projectDetail = projectDetail,
                location = projectLocation,
                selectedSections = sectionLabels,
                selectedAmenityIds = selectedIds,
                projectId = projectId
            )
        }

        val description: TextView = findViewById(R.id.description)
        description.text = projectDetail.projectDescription

        val configuration: TextView = findViewById(R.id.configuration)
        configuration.text = projectDetail.apartmentTypeNames

        val carpetArea: TextView = findViewById(R.id.carpetArea)
        carpetArea.text = projectDetail.area

        val price: TextView = findViewById(R.id.price)
        price.text = projectDetail.rate

        val possession: TextView = findViewById(R.id.possession)
        // The possession value is converted with toString, then passed to reformatDate with this
        // display pattern.
        possession.text = projectDetail.possessionDate.toString().reformatDate("dd MMM yyyy")

        val tower: TextView = findViewById(R.id.tower)
        tower.text = projectDetail.tower

        val address: TextView = findViewById(R.id.address)
        address.text = projectDetail.address

        val location: TextView = findViewById(R.id.location)
        // Builds a maps query link from the latitude and longitude, separated by a comma, and
        // shows it as plain text.
        location.text = "https://maps.google.com/?q=${projectLocation.latitude},${projectLocation.longitude}"

        // Initialise amenities RecyclerView
        val amenitiesRecyclerView = findViewById<RecyclerView>(R.id.amenitiesRV)
        amenitiesRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter wraps amenitiesItems itself, so the observer's clear and addAll change what
        // it shows.
        amenitiesAdapter = AmenitiesShareAdapter(
            this@ShareProjectDetailsActivity, amenitiesItems, AmenitiesCallback(this)
        )
        findViewById<RecyclerView>(R.id.amenitiesRV).adapter = amenitiesAdapter

        // Initialise FAQ RecyclerView
        val faqRecyclerView = findViewById<RecyclerView>(R.id.faqRV)
        faqRecyclerView.layoutManager = LinearLayoutManager(this)
        faqAdapter = ShareAmenityAdapter(
            this@ShareProjectDetailsActivity, faqList, FaqCallback(this)
        )
        findViewById<RecyclerView>(R.id.faqRV).adapter = faqAdapter

        // Group-level click listeners for amenities and FAQ, then the section checkboxes
        findViewById<AppCompatCheckBox>(R.id.amenitiesCB).setOnClickListener {
            amenitiesAdapter.toggleGroup(2)
        }
        findViewById<AppCompatCheckBox>(R.id.faqCB).setOnClickListener {
            faqAdapter.updateAllCheckBoxes()
        }

        // Each section checkbox stores the resource id of its section's text view as a decimal
        // string, not the visible text. Each change flips membership instead of following
        // isChecked, so the list stays in step only while every change to the box passes through
        // this listener.
        findViewById<AppCompatCheckBox>(R.id.descriptionCB).setOnCheckedChangeListener { _, _ ->
            if (sectionLabels.contains(R.id.description.toString())) sectionLabels.remove(R.id.description.toString()) else sectionLabels.add(R.id.description.toString())
        }
        findViewById<AppCompatCheckBox>(R.id.configurationCB).setOnCheckedChangeListener { _, _ ->
            if (sectionLabels.contains(R.id.configuration.toString())) sectionLabels.remove(R.id.configuration.toString()) else sectionLabels.add(R.id.configuration.toString())
        }
        findViewById<AppCompatCheckBox>(R.id.carpetAreaCB).setOnCheckedChangeListener { _, _ ->
            if (sectionLabels.contains(R.id.carpetArea.toString())) sectionLabels.remove(R.id.carpetArea.toString()) else sectionLabels.add(R.id.carpetArea.toString())
        }
        // Same flip behaviour, through toggleSectionLabel, which also ignores isChecked.
        findViewById<AppCompatCheckBox>(R.id.priceCB).setOnCheckedChangeListener { _, isChecked ->
            toggleSectionLabel(R.id.price.toString(), isChecked)
        }
        findViewById<AppCompatCheckBox>(R.id.possessionCB).setOnCheckedChangeListener { _, _ ->
            if (sectionLabels.contains(R.id.possession.toString())) sectionLabels.remove(R.id.possession.toString()) else sectionLabels.add(R.id.possession.toString())
        }
        findViewById<AppCompatCheckBox>(R.id.towerCB).setOnCheckedChangeListener { _, isChecked ->
            toggleSectionLabel(R.id.tower.toString(), isChecked)
        }
        findViewById<AppCompatCheckBox>(R.id.addressCB).setOnCheckedChangeListener { _, _ ->
            if (sectionLabels.contains(R.id.address.toString())) sectionLabels.remove(R.id.address.toString()) else sectionLabels.add(R.id.address.toString())
        }
        findViewById<AppCompatCheckBox>(R.id.locationCB).setOnCheckedChangeListener { _, isChecked ->
            toggleSectionLabel(R.id.location.toString(), isChecked)
        }

        // Header taps pass fixed section numbers 1 to 10, which toggleSection maps to the matching
        // content layout and arrow.
        findViewById<LinearLayout>(R.id.descriptionEXP).setOnClickListener {
            toggleSection(1) // 1 = description section
        }
        findViewById<LinearLayout>(R.id.configurationEXP).setOnClickListener {
            toggleSection(2) // 2 = configuration section
        }
        findViewById<LinearLayout>(R.id.carpetAreaEXP).setOnClickListener {
            toggleSection(3) // 3 = carpet area section
        }
        findViewById<LinearLayout>(R.id.priceEXP).setOnClickListener {
            toggleSection(4) // 4 = price section
        }
        findViewById<LinearLayout>(R.id.possessionEXP).setOnClickListener {
            toggleSection(5) // 5 = possession section
        }
        findViewById<LinearLayout>(R.id.towerEXP).setOnClickListener {
            toggleSection(6) // 6 = tower section
        }
        findViewById<LinearLayout>(R.id.addressEXP).setOnClickListener {
            toggleSection(7) // 7 = address section
        }
        findViewById<LinearLayout>(R.id.locationEXP).setOnClickListener {
            toggleSection(8) // 8 = location section
        }
        findViewById<LinearLayout>(R.id.amenitiesEXP).setOnClickListener {
            toggleSection(9) // 9 = amenities section
        }
        findViewById<LinearLayout>(R.id.faqEXP).setOnClickListener {
            toggleSection(10) // 10 = faq section
        }

        // Hides the tower row when the tower text is null or empty, so no blank field is shown.
        if (projectDetail.tower.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.towerLY).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.towerLY).visibility = View.VISIBLE
        }
    }

    // Adds the label if it is missing, removes it otherwise
    private fun toggleSectionLabel(id: String, isChecked: Boolean) {
        // isChecked is never consulted. Starting from an empty list, one change adds the id and a
        // second removes it.
        if (sectionLabels.contains(id)) sectionLabels.remove(id) else sectionLabels.add(id)
    }

    /**
     * Expands or collapses a section and rotates its arrow.
     */
    fun toggleSection(sectionId: Int) {
        // Membership in expandedSections is the open state. A section already listed is removed,
        // its content hidden and its arrow reset to 0 degrees; otherwise it is added, shown and
        // its arrow turned to 180 degrees. For example, calling toggleSection(4) twice opens and
        // then closes the price section. An id outside 1 to 10 is still added or removed but
        // changes no views.
        if (expandedSections.contains(sectionId)) {
            // Removes by position. The id occurs at most once because it is only added when
            // absent.
            expandedSections.removeAt(expandedSections.indexOf(sectionId))
            when (sectionId) {
                1 -> { findViewById<LinearLayout>(R.id.descriptionContentLY).visibility = View.GONE; findViewById<ImageView>(R.id.descriptionDownIV).rotation = 0f }
                2 -> { findViewById<LinearLayout>(R.id.configurationContentLY).visibility = View.GONE; findViewById<ImageView>(R.id.configurationDownIV).rotation = 0f }
                3 -> { findViewById<LinearLayout>(R.id.carpetAreaContentLY).visibility = View.GONE; findViewById<ImageView>(R.id.carpet_areaDownIV).rotation = 0f }
                4 -> { findViewById<LinearLayout>(R.id.priceContentLY).visibility = View.GONE; findViewById<ImageView>(R.id.priceDownIV).rotation = 0f }
                5 -> { findViewById<LinearLayout>(R.id.possessionContentLY).visibility = View.GONE; findViewById<ImageView>(R.id.possessionDownIV).rotation = 0f }
                6 -> { findViewById<LinearLayout>(R.id.towerContentLY).visibility = View.GONE; findViewById<ImageView>(R.id.towerDownIV).rotation = 0f }
                7 -> { findViewById<LinearLayout>(R.id.addressContentLY).visibility = View.GONE; findViewById<ImageView>(R.id.addressDownIV).rotation = 0f }
                8 -> { findViewById<LinearLayout>(R.id.locationContentLY).visibility = View.GONE; findViewById<ImageView>(R.id.locationDownIV).rotation = 0f }
                9 -> { findViewById<LinearLayout>(R.id.amenitiesContentLY).visibility = View.GONE; findViewById<ImageView>(R.id.amenitiesDownIV).rotation = 0f }
                // Section 10 also records its state in faqExpanded.
                10 -> { faqExpanded = false; findViewById<LinearLayout>(R.id.faqContentLY).visibility = View.GONE; findViewById<ImageView>(R.id.faqDownIV).rotation = 0f }
            }
        } else {
            expandedSections.add(sectionId)
            when (sectionId) {
                1 -> { findViewById<LinearLayout>(R.id.descriptionContentLY).visibility = View.VISIBLE; findViewById<ImageView>(R.id.descriptionDownIV).rotation = 180f }
                2 -> { findViewById<LinearLayout>(R.id.configurationContentLY).visibility = View.VISIBLE; findViewById<ImageView>(R.id.configurationDownIV).rotation = 180f }
                3 -> { findViewById<LinearLayout>(R.id.carpetAreaContentLY).visibility = View.VISIBLE; findViewById<ImageView>(R.id.carpet_areaDownIV).rotation = 180f }
                4 -> { findViewById<LinearLayout>(R.id.priceContentLY).visibility = View.VISIBLE; findViewById<ImageView>(R.id.priceDownIV).rotation = 180f }
                5 -> { findViewById<LinearLayout>(R.id.possessionContentLY).visibility = View.VISIBLE; findViewById<ImageView>(R.id.possessionDownIV).rotation = 180f }
                6 -> { findViewById<LinearLayout>(R.id.towerContentLY).visibility = View.VISIBLE; findViewById<ImageView>(R.id.towerDownIV).rotation = 180f }
                7 -> { findViewById<LinearLayout>(R.id.addressContentLY).visibility = View.VISIBLE; findViewById<ImageView>(R.id.addressDownIV).rotation = 180f }
                8 -> { findViewById<LinearLayout>(R.id.locationContentLY).visibility = View.VISIBLE; findViewById<ImageView>(R.id.locationDownIV).rotation = 180f }
                9 -> { findViewById<LinearLayout>(R.id.amenitiesContentLY).visibility = View.VISIBLE; findViewById<ImageView>(R.id.amenitiesDownIV).rotation = 180f }
                10 -> { faqExpanded = true; findViewById<LinearLayout>(R.id.faqContentLY).visibility = View.VISIBLE; findViewById<ImageView>(R.id.faqDownIV).rotation = 180f }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through onBackPressed, so it gets the same slide-out
        // transition. Other items fall through to the default handling.
        return when(item.itemId){
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
