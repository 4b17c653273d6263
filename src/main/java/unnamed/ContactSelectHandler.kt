package unnamed

/** Hands a tapped partner of the CP list to the screen, which loads and opens its details. */
class ContactSelectHandler(private val listener: ContactFragment.FilterListener) {
    fun show(contactId: Int, message: String) {
        listener.onContactSelected(contactId, message)
    }
}
