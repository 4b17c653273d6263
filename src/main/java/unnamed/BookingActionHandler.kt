package unnamed

/** Row actions of the booking list (BookingListAdapter). */
fun interface BookingActionHandler : CustomerActionListener
