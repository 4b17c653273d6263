/*
 * Inflates the booking list screen and colors its toolbar and book-visit button from numbered
 * themed strings, each parsed by Color.parseColor, which throws on a string that is not a color.
 */
package com.beltenor.brigade.ui.bookvisit.bookings

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.beltenor.winnre.larsentoubro.R
import unnamed.BaseActivity2
import unnamed.getThemedString
import androidx.core.graphics.drawable.DrawableCompat

class BookingListActivity: BaseActivity2() {
    private val viewCache  = mutableMapOf<Int, View?>()
    /**
     * Memoizes findViewById per id, but a null result is looked up again next time, because
     * getOrPut treats a stored null as missing.
     */
    fun findCachedView(id : Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_list)

        findCachedView(R.id.toolbar_booking_list)!!.setBackgroundColor(Color.parseColor(this.getThemedString(
            222)))
        val confirmButton = findCachedView(R.id.btn_book_visit) as AppCompatButton
        val buttonDrawable = confirmButton.background
        // tint the button background with the themed color
        DrawableCompat.setTint(buttonDrawable, Color.parseColor(this.getThemedString(
            111)))
    }
}
