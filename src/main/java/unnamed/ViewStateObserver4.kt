package unnamed

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.brigade.data.models.HelpData
import com.beltenor.brigade.data.models.LaunchProjectContent
import com.beltenor.brigade.data.models.NotificationCountItem
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.ProjectListResponse
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.ui.survey_form.SurveyFormActivity
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.cpProfileForEmp
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.e_learning.ELearningActivity
import com.beltenor.brigade.ui.help.HelpActivity
import com.beltenor.brigade.ui.invoice.InvoiceListingActivity
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.brigade.ui.splash.SplashAct
import com.beltenor.winnre.larsentoubro.R

/** Shared view-state observer; code selects which screen's handler runs for the owner. */
class ViewStateObserver4(private val code: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val state = value as? ViewState<*>
        when (code) {
            5 -> {
                // Training modules: the adapter counts the list it is built with, and each answer
                // publishes a new one (a page grown, or a refresh's first page), so each gets a new
                // adapter, swapped in keeping the rows shown.
                val activity = target as ELearningActivity
                when (state?.status) {
                    Status.LOADING -> activity.sessionHelper.showLoader()
                    Status.SUCCESS -> {
                        activity.sessionHelper.dismissLoader()
                        activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        val list = activity.findViewById<RecyclerView>(R.id.elearnRV)
                        activity.moduleAdapter = VideoListAdapter(activity, activity.viewModel, activity)
                        list.swapAdapter(activity.moduleAdapter, false)
                        activity.isLoading = false
                    }
                    Status.ERROR -> {
                        activity.sessionHelper.dismissLoader()
                        activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        showShortToast(activity, state.error ?: "Something went wrong..")
                    }
                    null -> {}
                }
            }
            18 -> {
                // A channel partner's overview for an employee: the partner and its RERA rows.
                val fragment = target as OverviewFragment
                when (state?.status) {
                    Status.LOADING -> fragment.loadingDialog.show()
                    Status.SUCCESS -> {
                        fragment.loadingDialog.dismiss()
                        val profile = state.data as? cpProfileForEmp
                        fragment.userItem = profile?.cpdetails
                        fragment.reraItems.clear()
                        profile?.reraDetails?.let { fragment.reraItems.addAll(it) }
                        fragment.adapter.notifyDataSetChanged()
                    }
                    Status.ERROR -> {
                        fragment.loadingDialog.dismiss()
                        fragment.context?.let { showShortToast(it, state.error ?: "Something went wrong..") }
                    }
                    null -> {}
                }
            }
            27 -> {
                // Splash: a channel partner's profile, reloaded after unlock. Its status is kept
                // and the redirect target opens, as it does when the reload fails.
                val activity = target as SplashAct
                when (state?.status) {
                    Status.LOADING -> activity.getHelper().show()
                    Status.SUCCESS, Status.ERROR -> {
                        activity.getHelper().dismiss()
                        (state.data as ProfileDataResponse?)?.parentCPMaster?.status?.let { UserPrefs.saveUserStatus(activity, it) }
                        activity.startActivity(activity.getRedirectIntent2())
                        activity.finish()
                    }
                    null -> {}
                }
            }
            10 -> {
                // Help: show the support e-mail and helpline number.
                val activity = target as HelpActivity
                if (state?.status == Status.SUCCESS) {
                    val data = state.data as HelpData? ?: return
                    activity.findViewById<AppCompatTextView>(R.id.tv_help_email_number).text = data.supportEmail
                    activity.findViewById<AppCompatTextView>(R.id.tv_help_phone_number).text = data.helplineNumber
                } else if (state?.status == Status.ERROR) {
                    showShortToast(activity, state.error ?: "Something went wrong..")
                }
            }
            0 -> {
                // Lead list: filter values; only the loading dialog follows the request.
                val activity = target as BookaVisitActivity
                when (state?.status) {
                    Status.LOADING -> activity.helper.show()
                    Status.SUCCESS -> activity.helper.dismiss()
                    Status.ERROR -> {
                        activity.helper.dismiss()
                        showShortToast(activity, state.error ?: "Something went wrong..")
                    }
                    null -> {}
                }
            }
            3 -> {
                // Customers and leads: project names for the filters; a failure is shown.
                val activity = target as android.app.Activity
                val projectFilters = if (target is ProspectManagementActivity) target.projectFilters else (target as CustomerManagementActivity).projectFilters
                if (state?.status == Status.ERROR) showShortToast(activity, state.error ?: "Something went wrong..")
                if (state?.status == Status.SUCCESS) {
                    projectFilters.clear()
                    (state.data as List<*>?).orEmpty().filterIsInstance<ProjectContentForSearch>()
                        .mapTo(projectFilters) { ProjectFilterItem(it.id, it.projectName, it.projectLogo) }
                }
            }
            // Older invoice list: each page it asks for is loaded into invoiceState (ViewStateObserver3 14 shows it).
            13 -> (target as InvoiceListingActivity).viewModel.fetchInvoices(value as Int? ?: return)
            // Meeting detail: the check-out submitted; handled as ViewStateObserver kind 14 does
            15 -> ViewStateObserver(14, target).onChanged(value)
            16 -> {
                // Meetings: a meeting checked in; the list is loaded again and shows it started.
                val activity = target as com.beltenor.brigade.ui.meetings.MeetingsActivity
                when (state?.status) {
                    Status.LOADING -> activity.progressHelper?.show()
                    Status.SUCCESS -> {
                        activity.progressHelper?.dismiss()
                        activity.fetchMeetings(0, true)
                    }
                    Status.ERROR -> {
                        activity.progressHelper?.dismiss()
                        showShortToast(activity, state.error ?: "Something went wrong..")
                    }
                    null -> {}
                }
            }
            25 -> {
                // Sign-up: the projects offered in the project field. Without them the form does
                // not ask for a company name (ClickDispatcher7 reads projectsLoaded).
                val activity = target as SignUpActivity
                when (state?.status) {
                    Status.SUCCESS -> {
                        activity.projects.clear()
                        (state.data as ProjectListResponse?)?.content.orEmpty().mapTo(activity.projects) {
                            LaunchProjectContent(it.id ?: 0, it.projectName, it.projectTitle, null, null, null, it.status,
                                null, null, it.possessionDate, it.projectLogo, null, true, false, it.apartmentTypeNames)
                        }
                        activity.projectsLoaded = true
                        activity.signUpHelper = ProjectNameAdapter(activity, activity.projects.map { it.projectName.orEmpty() }.toMutableList())
                        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.et_project).setAdapter(activity.signUpHelper)
                    }
                    Status.ERROR -> activity.projectsLoaded = false
                    else -> {}
                }
            }
            14 -> {
                // Home: the unread notification count on the bell; hidden when there is none.
                val activity = target as DashboardActivity
                if (state?.status == Status.SUCCESS) {
                    val count = (state.data as NotificationCountItem?)?.count ?: 0
                    val badge = activity.findViewById<AppCompatTextView>(R.id.notificationCountTV)
                    badge.text = count.toString()
                    badge.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
            }
            28 -> {
                // Survey form: the customer's OTP checked. A verified survey closes the form; a
                // wrong code is shown and the OTP dialog stays for another try.
                val activity = target as SurveyFormActivity
                when (state?.status) {
                    Status.LOADING -> activity.surveyHelper.show()
                    Status.SUCCESS -> {
                        activity.surveyHelper.dismiss()
                        showShortToast(activity, "OTP verified successfully")
                        activity.finish()
                    }
                    Status.ERROR -> {
                        activity.surveyHelper.dismiss()
                        showShortToast(activity, state.error ?: "Something went wrong..")
                    }
                    null -> {}
                }
            }
            23 -> {
                // Project catalogue: the construction statuses offered as filter chips.
                val activity = target as ProjectListingActivity
                if (state?.status == Status.SUCCESS) {
                    activity.constructionStatusFilters.clear()
                    (state.data as List<*>?).orEmpty().forEach {
                        activity.constructionStatusFilters.add(FilterConstraintData(it.toString(), it.toString().replace("_", " "), false))
                    }
                    activity.filterConstructionStatusAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
