package unnamed

/** Callback from a list row, dialog or sheet: which item, which action, and its data. */
fun interface CustomerActionListener {
    fun onAction(position: Int, action: Int, data: Any)
}
