package unnamed

import com.beltenor.brigade.ui.profile.ProfileActivity

/** The profile's team-member tutorial: nothing follows it. */
class TeamMemberTutorialListener(private val activity: ProfileActivity) : TutorialCallback {
    override fun onDismiss() {}
}
