package unnamed

/** Taps on an event card: position, action code and the tapped Event. */
fun interface EventItemListener : CustomerActionListener
