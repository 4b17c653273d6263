package unnamed

/** The position a styled spinner shows as chosen. */
interface SpinnerSelection {
    val selectedIndex: Int
}
