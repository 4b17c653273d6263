package unnamed

import android.content.Context
import android.widget.ArrayAdapter

/** Spinner of state names for the RERA state. */
class StateSpinnerAdapter(context: Context, names: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, names)
