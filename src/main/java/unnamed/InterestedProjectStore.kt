package unnamed

/** Names of the projects a channel partner is interested in, filled from the loaded CP details. */
object InterestedProjectStore {
    @JvmField val names = ArrayList<String>()
}
