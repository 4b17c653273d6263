package unnamed

/**
 * Display labels of lead statuses and of customer statuses (the chips the customers screen's
 * filterType extra picks: "Registered", "Visited", "Booked"), and the invoice tile's label on the
 * funnel summary.
 */
object StatusLabels {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val labels: Lazy<HashMap<String, String>> = lazy {
        (LeadStatusLabels() as HashMap<String, String>).apply {
            put("REGISTRATION_DONE", "Registered")
            put("SITE_VISIT_DONE", "Visited")
            put("BOOKING_DONE", "Booked")
        }
    }

    @JvmStatic
    fun labelManageInvoice(): String = "Manage Invoice"
}
