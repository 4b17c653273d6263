package unnamed

import android.content.Context
import android.widget.ArrayAdapter

/** Drop-down of state names, filtered as the user types. */
class StateDropdownAdapter(context: Context, names: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, names)
