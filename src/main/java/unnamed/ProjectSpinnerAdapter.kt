package unnamed

import android.content.Context
import android.widget.ArrayAdapter
import com.beltenor.winnre.larsentoubro.R
import kotlin.jvm.internal.Ref

/** The contact screen's project spinner: one row per project name, "Select Project" first. */
class ProjectSpinnerAdapter(context: Context, names: Ref.ObjectRef<ArrayList<String>>) :
    ArrayAdapter<String>(context, R.layout.custom_spinner, names.element)
