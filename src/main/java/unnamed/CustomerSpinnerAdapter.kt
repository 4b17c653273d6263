/*
 * Adapts an array of strings for a spinner using the platform's simple_spinner_item row. It
 * restyles both the closed spinner view and each drop-down row with the same font, colour and text
 * size, so the two look alike.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.beltenor.brigade.ui.customers.CustomersActivity
import com.beltenor.winnre.larsentoubro.R

class CustomerSpinnerAdapter(
    activity: CustomersActivity,
    objects: Array<String>,
) :
    ArrayAdapter<String>(
        activity,
        android.R.layout.simple_spinner_item,
        objects,
    ) {

    /**
     * Called once for each drop-down row, and clears the drop-down list's padding on every call
     * before styling the row.
     */
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        parent.setPadding(0, 0, 0, 0)

        val view = super.getDropDownView(position, convertView, parent)
        // The cast holds because the platform simple_spinner_item row is a single TextView.
        val tv = view as TextView

        val typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
        tv.typeface = typeface

        tv.setTextColor(context.resources.getColor(R.color.charcoal_grey))
        // Setting textSize from Kotlin calls setTextSize(float), which takes scaled pixels, so
        // rows follow the user's font scale.
        tv.textSize = 16f
        return view
    }

    /**
     * The same styling as the drop-down rows, applied to the view shown while the spinner is
     * closed.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent)

        val tv = v as TextView
        tv.setTextColor(context.resources.getColor(R.color.charcoal_grey, null))
        tv.textSize = 16f

        val typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
        tv.typeface = typeface

        tv.textSize = 16f
        return tv
    }

}
