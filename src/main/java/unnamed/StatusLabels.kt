package unnamed

/** Display labels of lead statuses, and the invoice tile's label on the funnel summary. */
object StatusLabels {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val labels: Lazy<HashMap<String, String>> = lazy { LeadStatusLabels() as HashMap<String, String> }

    @JvmStatic
    fun labelManageInvoice(): String = "Manage Invoice"
}
