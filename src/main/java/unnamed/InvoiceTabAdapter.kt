package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Invoicing tabs, each titled for the list it pages: LeadsListFragment lists the raised invoices
 * (filtered by the status chips), InvoiceTabFragment the invoice-eligible leads.
 */
class InvoiceTabAdapter(fm: FragmentManager, fragments: List<Fragment>, context: Context) :
    TitledPagerAdapter(fm, fragments, fragments.map {
        when (it) {
            is AccountSummaryFragment -> "Account Summary"
            is LeadsListFragment -> "Invoices"
            is InvoiceListFragment -> "Purchase Orders"
            else -> "Leads"
        }
    })
