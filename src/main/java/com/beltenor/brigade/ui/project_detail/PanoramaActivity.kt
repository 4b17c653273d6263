/*
 * Inflates the panorama layout and attaches a click listener to the reverse arrow.
 */
package com.beltenor.brigade.ui.project_detail

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.beltenor.winnre.larsentoubro.R
import unnamed.BaseActivity2
import unnamed.ClickDispatcher4

class PanoramaActivity : BaseActivity2() {

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance for the lifetime of the
         * process.
         */
        var defaultTitle: String = ""
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_panorama)

        findViewById<AppCompatImageView>(R.id.reverse_arrow).setOnClickListener(
            ClickDispatcher4(28,this))
    }



}
