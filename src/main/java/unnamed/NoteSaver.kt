package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Told once the add-note sheet saved a note: the activity log it was opened from (its entity id in
 * "param1", its view model the activity's) loads again.
 */
class NoteSaver(private val fragment: Fragment) : NoteAddedAction {
    override fun produce() {
        val entityId = fragment.arguments?.getInt("param1") ?: 0
        ViewModelProvider(fragment.requireActivity())[MemberActivityViewModel::class.java].loadMemberActivities(entityId)
    }
}
