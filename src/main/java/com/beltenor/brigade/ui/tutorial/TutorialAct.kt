/*
 * Shows a two-image walkthrough in a ViewPager with previous and next buttons and records that it
 * has been seen. init copies the drawable ids into tutorialImageIds and attaches an
 * ImageSliderAdapter. The page-change listener then keeps the buttons in step with the current
 * position. Back is intercepted to show an exit confirmation dialog, while the DONE path calls
 * invokeBackPressed to close without it.
 */
package com.beltenor.brigade.ui.tutorial

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_tutorial2.*
import unnamed.AccessDeniedDialog
import unnamed.BaseActivity2
import unnamed.CloseClickListener
import unnamed.ImageSliderAdapter

class TutorialAct : BaseActivity2() {

    companion object {
        private const val NO_FLAG = 0
    }

    val tutorialDrawables = arrayOf(R.drawable.tutorial_1,R.drawable.tutorial_2)

    private val tutorialImageIds = ArrayList<Int>()
    var isLastPageShown = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial2)
        val tv = TypedValue()
        var actionBarHeight = 0
        if (this.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        init()

        // The pager starts on position 0, so the previous button is hidden. With two drawables,
        // the last-page check below is false at startup.
        if (viewpager.currentItem == 0){
            prevBtn.visibility = View.GONE
        }
        if(viewpager.currentItem == tutorialDrawables.size-1){
            nextBtn.text = "DONE"
            prevBtn.visibility = View.GONE
            nextBtn.setOnClickListener {
                invokeBackPressed()
            }
        }


        prevBtn.setOnClickListener {
            viewpager.currentItem-=1
        }
        // This listener replaces any listener set just above. With two images, next on page 0
        // moves to page 1, and next on page 1 closes through invokeBackPressed.
        nextBtn.setOnClickListener {
            if (viewpager.currentItem<tutorialDrawables.size-1)
                viewpager.currentItem+=1
            else{
                invokeBackPressed()
            }
        }
        val pref = getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
        val editor = pref.edit()
        // guide_status is set to true in the user_data preferences every time onCreate runs,
        // before the user reaches the end; apply writes it asynchronously.
        editor.putBoolean("guide_status",true)
        editor.apply()
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (position == 0){
                    prevBtn.visibility = View.GONE
                }else{
                    prevBtn.visibility = View.VISIBLE
                }
                // The last page is found from the adapter count, so with two images position 1
                // shows DONE and position 0 shows NEXT. The next button is made visible in both
                // branches.
                if (position < viewpager.adapter!!.count - 1) {
                    nextBtn.visibility = View.VISIBLE
                    isLastPageShown = false
                    nextBtn.text = "NEXT"
                } else {
                    nextBtn.visibility = View.VISIBLE
                    nextBtn.text = "DONE"
                }
            }

        })
    }

    fun invokeBackPressed() {
        // Calling super skips this class's onBackPressed override, so the confirmation dialog is
        // not shown on this path.
        super.onBackPressed()
    }

    fun init() {
        for (i in tutorialDrawables){
            tutorialImageIds.add(i)
        }
        viewpager.adapter = ImageSliderAdapter(this,tutorialImageIds)
    }

    override fun onBackPressed() {
        // The back key never closes the screen directly here. It builds an AccessDeniedDialog from
        // the exit strings and attaches a CloseClickListener to its positive button.
        val icon = getString(R.string.exit_app)
        val text = getString(R.string.exit_confirm)
        val p = AccessDeniedDialog(this, icon, text)
        p.setPositiveClickListener(CloseClickListener(NO_FLAG,this))
        p.show()
    }
}
