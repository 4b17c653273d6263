/*
 * Collects a team member's name, phone, optional email and, for channel partners, a role, then
 * sends them through AddTeamMemberViewModel either as a new registration or as an update of an
 * existing member. Edit mode starts when the launching intent carries IS_EDIT, and then the fields
 * are prefilled from the serialized TEAM_MEMBER extra. The contact icon checks READ_CONTACTS,
 * requests it when missing, and otherwise opens the system contact picker; the picked contact's
 * name and number then fill the form. The spinner listener and the submit handler share
 * selectedRolePosition and role. The view model's state LiveData drives the loading dialog and
 * closes the screen on success.
 */
package com.beltenor.brigade.ui.team_members

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.Mobile
import com.beltenor.brigade.data.models.PassThroughData
import com.beltenor.brigade.data.models.PassThroughMetadata
import com.beltenor.brigade.data.models.RegisterTeamMemberPassthroughRequest
import com.beltenor.brigade.data.models.RequestListItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.UpdateTeamMemberRequest
import com.beltenor.brigade.data.models.contentTM
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_add_team_member.*
import unnamed.AddTeamMemberViewModel
import unnamed.BaseActivity
import unnamed.LoadingDialog
import unnamed.TeamRoleSpinnerAdapter
import unnamed.WebEngageTracker
import unnamed.disableTextSelection
import unnamed.getBrokerId
import unnamed.getBrokerMobile
import unnamed.getBrokerName
import unnamed.getChannelId
import unnamed.getDcName
import unnamed.getFirstName
import unnamed.getLastName
import unnamed.getOrgId
import unnamed.getThemedString
import unnamed.getTlId
import unnamed.getToken
import unnamed.getUserId
import unnamed.hideKeyboard
import unnamed.ifNotNullAndNotEmpty
import unnamed.isChannelPartner
import unnamed.isValidEmail
import unnamed.mask
import unnamed.normalizePhoneNumber
import unnamed.parsePhoneNumber
import unnamed.setLowercaseFilter
import unnamed.setupCustomToolbar
import unnamed.showToast

class AddTeamMemberActivity : BaseActivity() {
    lateinit var viewModel: AddTeamMemberViewModel
    /**
     * The two request codes must differ, because onActivityResult and onRequestPermissionsResult
     * each match only their own code.
     */
    val pickContactRequestCode = 101
    val permissionRequestCode = 102
    /**
     * Position 0 is the placeholder entry "Select Team Member Role", so a channel partner cannot
     * submit until the spinner reports a different position.
     */
    var selectedRolePosition = INITIAL_INDEX
    var editMode = false
    /**
     * Stays null unless the activity was opened with IS_EDIT; the edit-mode request fields read
     * the mobile number from it.
     */
    var teamMember: contentTM? = null
    /**
     * Holds the backend role value placed in RequestListItem; it is set from the edit extra, the
     * edit-mode spinner mapping, the spinner listener, or fixed to SM_TEAM_LEAD for users who are
     * not channel partners.
     */
    var role = ""

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Created lazily, so the dialog is built on first use, after the activity exists.
     */
    val helper by lazy { LoadingDialog(this) }
    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickContactRequestCode && resultCode == RESULT_OK) {
            val contactUri = data?.data
            val cursor1 = contentResolver.query(contactUri!!, null, null, null, null)
            if (cursor1!!.moveToFirst()) {
                val contactName =
                    cursor1.getString(cursor1.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val contctId =
                    cursor1.getString(cursor1.getColumnIndex(ContactsContract.Contacts._ID))
                val contctId2 =
                    cursor1.getString(cursor1.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                // HAS_PHONE_NUMBER is stored as a string column, so it is converted to an int; the
                // phone query runs only when the value is 1.
                if (contctId2.toInt() == 1) {
                    val cursorPhone:

                        Cursor? = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contctId,
                        null,
                        null
                    )
                    // Every phone row of the contact overwrites both fields, so when a contact has
                    // several numbers the last row returned is the one left in the form.
                    while (cursorPhone!!.moveToNext()) {
                        val contactNumber =
                            cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        nameET.setText(contactName)
                        // Keep only the digits of the picked number
                        var number = ""
                        // For example "+91 98765-43210" becomes "919876543210" before
                        // normalizePhoneNumber is applied.
                        for (element in contactNumber) {
                            if (Character.isDigit(element)) {
                                number += element
                            }
                        }
                        phoneET.setText(number.normalizePhoneNumber())
                    }
                    cursorPhone?.close()
                }
            }
            cursor1?.close()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_team_member)
        nameET.disableTextSelection()
        emailET.disableTextSelection()
        phoneET.disableTextSelection()
        emailET.setLowercaseFilter()
        // Edit mode also needs TEAM_MEMBER in the intent, because the cast to the non-nullable
        // contentTM throws when that extra is absent.
        if (intent.hasExtra("IS_EDIT")) {
            editMode = intent.getBooleanExtra("IS_EDIT", false)
            teamMember = intent.getSerializableExtra("TEAM_MEMBER") as contentTM
            nameET.setText(teamMember?.name)
            phoneET.setText(teamMember?.mobileNumber ?: "")
            emailET.setText(teamMember?.email)
            // Taken from activeRole here; for channel partners the edit branch below replaces it
            // with a value mapped from eligibleRoles.
            role = teamMember?.activeRole ?: ""
        }
        // Each getThemedString result must be a color string that Color.parseColor accepts, or it
        // throws IllegalArgumentException while the screen is being created.
        setupCustomToolbar(this, "Add Member", findViewById<View>(R.id.toolbar_add_team_member) as Toolbar)
        toolbar_add_team_member.setBackgroundColor(
            Color.parseColor(
                getThemedString(
                    this,
                    222
                )
            )
        )
        view_header_add_team_member.setBackgroundColor(
            Color.parseColor(
                getThemedString(
                    this,
                    222
                )
            )
        )
        DrawableCompat.setTint(
            submitBtn.background,
            Color.parseColor(
                getThemedString(
                    this,
                    111
                )
            )
        )
        WebEngageTracker.trackEvent("AddTeamMemberViewed")
        // Getting the view model through ViewModelProvider keeps the same instance and its state
        // across configuration changes.
        viewModel = ViewModelProvider(this).get(AddTeamMemberViewModel::class.java)

        if (this.isChannelPartner()) {
            tv_role.visibility = View.VISIBLE
            spn_role.visibility = View.VISIBLE
            view_role.visibility = View.VISIBLE
            // The label order sets the spinner positions: placeholder 0, Sales 1, Finance 2,
            // Partner 3.
            val roles = arrayOf("Select Team Member Role", "Sales", "Finance", "Partner")
            val spinnerAdapter: ArrayAdapter<String> = TeamRoleSpinnerAdapter(this, roles)
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spn_role.adapter = spinnerAdapter

            // The first eligible role picks a label: LEAD_CP gives Partner, SALES gives Sales, and
            // any other value, including null, gives Finance.
            val rolee = teamMember?.eligibleRoles?.get(0)
            // This local shadows the field, which is why the field is written through this.role
            // below.
            var role = "Finance"
            if (rolee == "LEAD_CP") {
                role = "Partner"
            } else if (rolee == "SALES") {
                role = "Sales"
            }

            // Example: eligible role SALES gives the label "Sales", so the spinner selects
            // position 1 and the field becomes "Sales"; LEAD_CP gives position 3 and the field
            // stays "LEAD_CP".
            if (editMode) {
                spn_role.setSelection(spinnerAdapter.getPosition(role))
                this.role = if (role == "Partner") {
                    "LEAD_CP"
                } else {
                    role
                }
            }

        } else {
            tv_role.visibility = View.GONE
            spn_role.visibility = View.GONE
            view_role.visibility = View.GONE
            role = "SM_TEAM_LEAD"
        }

        // LOADING shows the dialog, ERROR hides it and toasts the message, and SUCCESS hides it,
        // sets the banner text for the current mode, shows it and closes the activity.
        viewModel.state.observe(this) {
            when (it.status) {
                Status.LOADING -> helper.show()
                Status.ERROR -> {
                    helper.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
                Status.SUCCESS -> {
                    helper.dismiss()
                    WebEngageTracker.trackEvent(WebEngageTracker.Event.CP_EDITED_TEAM_MEMBER)
                    tllTvToast.text = if (editMode) "Member Updated Successfully" else "Member Added Successfully"
                    showToast()
                    finish()
                }
            }
        }

        // The checks run in order and only the first failing one is reported, so a blank name
        // hides every later error.
        submitBtn.setOnClickListener {
            WebEngageTracker.trackEvent(WebEngageTracker.Event.CP_ADDED_TEAM_MEMBER)
            if (nameET.text.isNullOrBlank()) {
                Toast.makeText(this, "Name is Required", Toast.LENGTH_SHORT).show()
            } else if (this.isChannelPartner() && selectedRolePosition == INITIAL_INDEX) {
                Toast.makeText(this, "Please Select Member Role", Toast.LENGTH_SHORT).show()
            } else if (phoneET.text.isNullOrBlank()) {
                Toast.makeText(this, "Phone Number is Required", Toast.LENGTH_SHORT).show()
            } else if (phoneET.text.toString().length.let { it < 10 || it > 10 }) {
                Toast.makeText(this, "Phone Number is Invalid", Toast.LENGTH_SHORT).show()
            } else if (emailET.text.toString().isNotEmpty() && !emailET.isValidEmail()) {
                Toast.makeText(this, "Email is Invalid", Toast.LENGTH_SHORT).show()
            } else {
                this.hideKeyboard()

                // A single call carries both requests: the update request is always built, and the
                // registration request only outside edit mode.
                viewModel.updateTeamMember(
                    UpdateTeamMemberRequest(
                        token = getToken(),
                        email = emailET.text.toString().ifEmpty {
                            null
                        },
                        mobile = if (editMode) Mobile(
                            isdCode = "91",
                            number = teamMember?.mobileNumber?.parsePhoneNumber().toString()
                        ) else null,
                        name = nameET.text.toString(),
                        userId = if (editMode) teamMember?.mobileNumber?.parsePhoneNumber() else null
                    ),
                    registerTeamMemberPassthroughRequest = if (editMode) null else RegisterTeamMemberPassthroughRequest(
                        dcName = getDcName(),
                        passThroughMetadata = PassThroughMetadata(
                            fallbackSpId = null,
                            password = null,
                            generatePasswordLink = true
                        ),
                        passThroughData = PassThroughData(
                            brokerName = getBrokerName(),
                            brokerId = getBrokerId(),
                            brokerMobile = getBrokerMobile()
                                ?.mask(),
                            city = "",
                            firstName = getFirstName(),
                            lastName = getLastName(),
                            phone = phoneET.text.toString().mask(),
                            pinCode = "",
                            spId = getChannelId(),
                            orgId = getOrgId().toIntOrNull() ?: 364
                        ),
                        requestList = listOf(
                            RequestListItem(
                                generatePasswordLink = false,
                                email = emailET.text.ifNotNullAndNotEmpty("Not being Used"),
                                role = role,
                                mobile = Mobile(
                                    isdCode = "91",
                                    number = phoneET.text.toString().parsePhoneNumber().toString()
                                ),
                                tlId = getTlId(),
                                tmId = getUserId(),
                                tmName = nameET.text.toString()
                            )
                        )
                    )
                )
            }
        }

        // When permission is already granted the picker opens at once; otherwise
        // onRequestPermissionsResult opens it after the user grants it.
        iv_get_contacts.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.READ_CONTACTS), permissionRequestCode
                )
            } else {
                val intent = Intent(
                    Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI
                )
                startActivityForResult(intent, pickContactRequestCode)
            }
        }


        // Every spinner selection, including the initial one and the edit-mode setSelection,
        // updates both the tracked position and the role value.
        spn_role.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>, v: View?, position: Int, id: Long
            ) {
                try {
                    // The position is tracked here, and the submit check compares it with
                    // INITIAL_INDEX. Partner is stored as "LEAD_CP"; other labels as shown.
                    selectedRolePosition = position
                    // Example: position 3 yields "Partner", stored as "LEAD_CP"; position 1 stores
                    // "Sales" unchanged.
                    val label = parentView.getItemAtPosition(position)?.toString() ?: ""
                    role = if (label == "Partner") "LEAD_CP" else label

                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        }

    }

    /**
     * The toolbar home arrow goes through onBackPressed so the same exit animation plays, and the
     * result of super is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * An empty grantResults array, as when the permission dialog is dismissed, is treated the same
     * as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(
                    Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI
                )
                startActivityForResult(intent, pickContactRequestCode)
            } else {
                Toast.makeText(
                    this,
                    "Permission Canceled, Now your application cannot access CONTACTS.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The slide transition is applied right after the activity finishes, replacing the default
     * exit animation.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }
}
