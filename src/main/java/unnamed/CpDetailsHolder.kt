package unnamed

/** The CP details screen's view model and interested-project names, shared with its observers. */
object CpDetailsHolder {
    lateinit var cpDetailsVM: CpListViewModel
    val interestedProjects get() = InterestedProjectStore.names
}
