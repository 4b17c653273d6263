package unnamed

import androidx.fragment.app.Fragment

/** Banner page; ClickDispatcher3 kind 11 opens the invoice list in account summary mode from it. */
class BannerFragment : Fragment()
