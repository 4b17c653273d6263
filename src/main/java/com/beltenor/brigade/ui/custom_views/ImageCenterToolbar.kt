/*
 * A Toolbar whose title is set to an empty string when it is constructed.
 */
package com.beltenor.brigade.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

class ImageCenterToolbar(context: Context, attrs: AttributeSet) :
    Toolbar(context, attrs) {
    init {
        super.setTitle("")
    }
}
