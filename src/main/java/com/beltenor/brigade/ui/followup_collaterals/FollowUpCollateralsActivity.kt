/*
 * Lists follow-up collaterals for an enquiry and loads a template for the one the user picks.
 * onCreate reads the enquiry ID, status and mobile number from the intent and asks the
 * StateHolder's source to load collaterals for that status. It then attaches observers to the
 * holder's primary and secondary streams and binds CollateralListAdapter, built over the
 * classifications list, to the RecyclerView. When an adapter item is selected,
 * onCollateralSelected requests its template and keeps the item's text in pendingText.
 * showInfoBottomSheet shows a title and body, with actions to send them through WhatsApp or to
 * copy the body.
 */
package com.beltenor.brigade.ui.followup_collaterals

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.data.models.FollowUpCollateral
import com.beltenor.brigade.data.models.FollowUpCollateralClassification
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_follow_up_collaterals.*
import unnamed.CollateralAdapter
import unnamed.CollateralListAdapter
import unnamed.ProfileObserver
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestMultiplePermissionsContract
import unnamed.PermissionResultCallback
import unnamed.StateHolder
import unnamed.ViewStateObserver
import unnamed.setupToolbar

class FollowUpCollateralsActivity : BaseActivity(), CollateralAdapter.Listener {

    companion object{
        const val defaultCode = 0
    }

    /**
     * This is assigned in onCreate. onCollateralSelected reads it, so that method must not run
     * before onCreate.
     */
    private lateinit var vm: StateHolder
    lateinit var adapter: CollateralListAdapter

    private var isEnabled = false
    private var hasLoaded = false
    private val collateralList: ArrayList<FollowUpCollateral> =
        arrayListOf()
    /**
     * This list is passed to the adapter's constructor in onCreate.
     */
    val classifications =
        arrayListOf<FollowUpCollateralClassification>()
    val pendingItems = arrayListOf<Any>()
    private var enquiryId: Int? = null
    private var status: String? = null
    var mobile: String? = null
    /**
     * Holds the text that came with the most recently selected collateral. Each selection
     * overwrites it.
     */
    var pendingText = ""

    private lateinit var bottomSheetDialogView: View
    /**
     * Each call inflates a new layout and builds a new dialog. bottomSheetDialogView is reassigned
     * every time, so it always points to the most recently shown sheet.
     */
    fun showInfoBottomSheet(title: String, uInfo: String) {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        bottomSheetDialogView =
            layoutInflater.inflate(R.layout.bottom_sheet_info_with_share, null)
        bottomSheetDialogView.findViewById<TextView>(R.id.header).text = title
        bottomSheetDialogView.findViewById<TextView>(R.id.body).text =
            uInfo
        val shareLY = bottomSheetDialogView.findViewById<LinearLayout>(R.id.shareWhatsAppLY)
        shareLY.setOnClickListener { v: View? ->
            try {
                // Builds a whatsapp: scheme URI whose text parameter is "title: info".
                val uri =
                    ("whatsapp://send?text=" + title + ": " + uInfo + "&phone=" + "")
                val sendIntent = Intent(Intent.ACTION_VIEW)
                sendIntent.data = Uri.parse(uri)
                startActivity(sendIntent)
            } catch (e: java.lang.Exception) {
                Toast.makeText(this@FollowUpCollateralsActivity, e.message, Toast.LENGTH_LONG)
                    .show()
            }
        }
        val copyLY = bottomSheetDialogView.findViewById<LinearLayout>(R.id.copyLY)
        copyLY.setOnClickListener { v: View? ->

            @SuppressLint("ServiceCast") val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Only the body (uInfo) goes to the clipboard, not the title, under the label "url".
            val clip: ClipData = android.content.ClipData.newPlainText("url", uInfo)
            clipboard.setPrimaryClip(clip)
        }
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(bottomSheetDialogView)
        bottomSheetDialog.show()
    }

    override fun onCollateralSelected(item: FollowUpCollateral, text: String) {
        // onCreate always assigns enquiryId (0 when the extra is missing). So this check only
        // skips the load if the method runs before onCreate. pendingText is updated in either
        // case.
        if (enquiryId != null) {
            vm.source.loadTemplate(item.id, enquiryId!!)
        }
        pendingText = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_up_collaterals)
        setupToolbar(this, "Follow-Up Collaterals")
        vm = ViewModelProvider(this).get(StateHolder::class.java)
        // getIntExtra falls back to 0, so a missing "enquiryID" extra gives 0 rather than null.
        enquiryId = intent.getIntExtra("enquiryID", 0)
        status = intent.getStringExtra("status")
        mobile = intent.getStringExtra("mobile")
        // getStringExtra returns null when "status" is absent, and that null is passed on
        // unchanged.
        vm.source.loadFollowUpCollaterals(status)
        // The Activity Result API requires registration before the activity reaches STARTED, which
        // is why it is done here in onCreate.
        registerForActivityResult(RequestMultiplePermissionsContract(),
                PermissionResultCallback(7, this))
        // Both observers are bound to this activity's lifecycle. They receive updates only while
        // it is active and are removed when it is destroyed.
        vm.primary.observe(this, ViewStateObserver(
                6, this))
        vm.secondary.observe(this, ProfileObserver(
                8, this))
        adapter = CollateralListAdapter(this,this,this,classifications)
        collateralRV.layoutManager = LinearLayoutManager(this)
        collateralRV.adapter = adapter
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Handles the toolbar home button as a back press and consumes the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
