package unnamed

/** Told once the add-note sheet saved a note: the activity log it was opened from loads again. */
class NoteSaver(private val fragment: IncentiveLogBottomSheet) : NoteAddedAction {
    override fun produce() {
        fragment.viewModel.loadMemberActivities(fragment.entityId)
    }
}
