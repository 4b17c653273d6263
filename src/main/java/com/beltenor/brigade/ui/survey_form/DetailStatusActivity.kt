/*
 * Shows a read-only summary of one survey handed over as JSON intent extras. onCreate picks the
 * new or legacy bottom bar from the config flag and sets the toolbar. It then decodes the survey
 * and an optional project list, and resolves the project name by id. It fills the customer fields
 * with "-" fallbacks and hands the survey's answers and questions to a list adapter. The toolbar's
 * home item leaves through the back dispatcher.
 */
package com.beltenor.brigade.ui.survey_form

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.SurveyRequest
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import unnamed.SurveyAnswerAdapter
import unnamed.getConfig
import unnamed.getCpFirstName
import unnamed.setupCustomToolbar
import unnamed.BottomBarHelper.setupHomeTabs
import unnamed.BottomBarHelper.setupLegacyBottomBar

class DetailStatusActivity : BaseActivity() {

    /**
     * These views are bound in onCreate after setContentView; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tvCustomerName: TextView
    lateinit var tvMobile: TextView
    lateinit var tvEmail: TextView
    lateinit var tvProjectCode: TextView
    lateinit var tvSource: TextView
    lateinit var recyclerViewCompleted: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_status)

        val config = getConfig(this)
        // A null config, a null jsonConfig or a null flag all compare unequal to true, so each of
        // those cases falls to the legacy bottom bar.
        val isEnableHomeV2 = config?.jsonConfig?.enableHomeV2 == true

        if (isEnableHomeV2) {
            // Only the chosen bar is made visible, and the !! throws if this id is absent from the
            // inflated layout.
            findViewById<View>(R.id.bottomBar)!!.visibility = View.VISIBLE
            setupHomeTabs(
                this,
                findViewById<ConstraintLayout>(R.id.home_tab),
                findViewById<ConstraintLayout>(R.id.sales_tab),
                findViewById<ConstraintLayout>(R.id.customers_tab),
                findViewById<ConstraintLayout>(R.id.earnings_tab),
                findViewById<ConstraintLayout>(R.id.contact_tab)
            )
        } else {
            findViewById<View>(R.id.bottomBarOld)!!.visibility = View.VISIBLE
            val homeIC = findViewById<ImageView>(R.id.homeIC)
            val profileIC = findViewById<ImageView>(R.id.profileIC)
            val phoneFab = findViewById<LinearLayout>(R.id.phoneFab)
            val edelflowerIC = findViewById<ImageView>(R.id.edelflowerIC)
            val sideMenuIC = findViewById<ImageView>(R.id.sideMenuIC)
            setupLegacyBottomBar(this, homeIC, profileIC, phoneFab, edelflowerIC, sideMenuIC)
        }

        // ✅ Toolbar Setup
        val toolbar = findViewById<View>(R.id.toolbar_customer) as Toolbar
        setupCustomToolbar(
            dc = this,
            s = resources.getString(R.string.Survey_deatils),
            toolbar = toolbar
        )

        tvCustomerName = findViewById(R.id.tvCustomerName)
        tvMobile = findViewById(R.id.tvMobile)
        tvEmail = findViewById(R.id.tvEmail)
        tvProjectCode = findViewById(R.id.tvProjectCode)
        tvSource = findViewById(R.id.tvSource)
        recyclerViewCompleted = findViewById(R.id.recyclerViewCompleted)

        val surveyJson = intent.getStringExtra("SURVEY_DETAIL")
        // The SURVEY_DETAIL extra is a Gson-serialized SurveyRequest; every customer, project and
        // question value shown below is read from this object.
        val surveyData = Gson().fromJson(surveyJson, SurveyRequest::class.java)

        val projectListJson = intent.getStringExtra("PROJECT_LIST")
        // Without a PROJECT_LIST extra the list is empty, so no project can match below and the
        // project field shows "-".
        val projectList: List<ProjectFilterItem> = if (projectListJson != null) {
            Gson().fromJson(projectListJson, Array<ProjectFilterItem>::class.java).toList()
        } else {
            emptyList()
        }

        Log.d("DetailStatus", "Survey projectId: ${surveyData.projectId}")
        for (project in projectList) {
            Log.d("DetailStatus", "Project ID: ${project.id}, Name: ${project.projectName}")
        }
        for (project in projectList) {
            Log.d("SurveyDebug", "Project id = ${project.id}, name = ${project.projectName}")
        }

        // Takes the first project whose non-null id equals the survey's projectId. For example,
        // projectId 12 against ids [null, 7, 12] selects the third entry. The null check keeps an
        // id-less project from matching a survey whose projectId is also null.
        val selectedProject = projectList.find { it.id!=null&&it.id == surveyData.projectId }
        Log.d("SurveyDebug", "Matched project name = ${selectedProject?.projectName}")
        tvProjectCode.text = selectedProject?.projectName ?: "-"

        // ✅ Populate data
        tvCustomerName.text = surveyData.customerName ?: "-"
        tvMobile.text = surveyData.customerMobile ?: "-"
        tvEmail.text = surveyData.customerEmail ?: "-"
        // Unlike the fields above, a null first name shows as an empty string rather than "-".
        tvSource.text = getCpFirstName(context = this) ?: ""

        // ✅ Setup RecyclerView
        val adapter = SurveyAnswerAdapter(surveyData.answerList)
        recyclerViewCompleted.layoutManager = LinearLayoutManager(this)
        recyclerViewCompleted.adapter=adapter
        adapter.submitList(surveyData.questionList ?: emptyList())
    }

    /**
     * The toolbar's up arrow runs the normal back path and reports the event consumed; every other
     * item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home->{
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
