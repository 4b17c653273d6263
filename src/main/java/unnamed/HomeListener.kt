package unnamed

import android.view.ViewTreeObserver

import com.beltenor.brigade.ui.home.HomeActivity

/** The older home screen: shows an error message and refreshes its data. */
interface HomeListener {
    fun showErrorMessage(message: String?)
    fun onRefresh()
}

/** Once the older home's menu is laid out, the customer-management tutorial is offered. */
class GlobalLayoutListener(private val adapter: FilterAdapter<HomeActivityHolder>) : ViewTreeObserver.OnGlobalLayoutListener {
    private var shown = false

    override fun onGlobalLayout() {
        val activity = adapter.holder?.activity ?: return
        if (shown) return
        shown = true
        HomeTutorialCallback(activity).showCustomerManagementTutorial()
    }
}

/** The older home's profile tutorial: nothing follows it. */
class ProfileTutorialListener(private val activity: HomeActivity) : TutorialCallback {
    override fun onDismiss() {}
}
