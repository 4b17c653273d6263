package unnamed

import android.content.Context
import android.widget.ArrayAdapter
import com.beltenor.winnre.larsentoubro.R

/** Drop-down of channel-partner or project names for the search fields. */
class CpNamesAdapter(context: Context, layout: Int, names: List<String?>) :
    ArrayAdapter<String?>(context, layout, names) {

    constructor(context: Context, names: List<String?>) : this(context, R.layout.custom_dropdown_item, names)
}
