/*
 * The intent's list is turned into projectGalleries, and a ViewPager adapter creates an ImageView
 * per page, loaded by Glide. A page-change listener keeps currentPos and the tag-line title in
 * step with swipes. The four buttons hand off to shared click handlers that are picked by number.
 */
package com.beltenor.brigade.ui.image_gallery

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.beltenor.brigade.data.models.ProjectGalleryData
import com.beltenor.brigade.data.models.projectGalleries
import com.beltenor.winnre.larsentoubro.R

import unnamed.ActionClickListener
import unnamed.ActionClickListener9
import unnamed.BaseActivity2
import unnamed.ClickDispatcher4
import unnamed.ClickRouter
import unnamed.LoadingDialog

/**
 * Full-screen images (IMAGE_LIST_EXTRA) starting at CURRENT_POS, with previous / next, share
 * (image and its tag line) and close.
 */
class ImageGalleryActivity : BaseActivity2() {
    /**
     * Null when the extra is missing or is not a list; the pager then has no pages.
     */
    var images: ArrayList<projectGalleries>? = null
    var currentPos = 0
    /**
     * A LoadingDialog despite the name, created on first use.
     */
    val viewModel by lazy { LoadingDialog(this) }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_gallery)
        // Callers pass gallery entries of either model; both become projectGalleries here.
        @Suppress("DEPRECATION")
        images = (intent.getSerializableExtra("IMAGE_LIST_EXTRA") as? List<*>)?.mapNotNull {
            when (it) {
                is projectGalleries -> it
                is ProjectGalleryData -> projectGalleries(it.url, it.urlType, it.tagLine, it.galleryType, it.caption, it.id, it.projectName)
                else -> null
            }
        }?.let { ArrayList(it) }
        // A negative position becomes 0.
        currentPos = intent.getIntExtra("CURRENT_POS", 0).coerceAtLeast(0)
        val pager = findViewById<ProblematicViewPager>(R.id.galVP)
        val title = findViewById<TextView>(R.id.galTitleTV)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images?.size ?: 0
            // Each page's key object is its ImageView itself.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                Glide.with(image).load(images?.get(position)?.url).into(image)
                container.addView(image)
                return image
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // currentPos follows swipes as well as the starting position.
                currentPos = position
                title.text = images?.getOrNull(position)?.tagLine.orEmpty()
            }
        })
        // Setting the item to the one already shown (for example 0) fires no onPageSelected, so
        // the title is also set directly below.
        pager.currentItem = currentPos
        // getOrNull gives an empty title when the position is beyond the list.
        title.text = images?.getOrNull(currentPos)?.tagLine.orEmpty()
        findViewById<View>(R.id.galNextIV).setOnClickListener(ClickRouter(15, this))
        findViewById<View>(R.id.galPrevIV).setOnClickListener(ActionClickListener9(this, 21))
        findViewById<View>(R.id.galShareIV).setOnClickListener(ActionClickListener(17, this))
        findViewById<View>(R.id.galCloseIV).setOnClickListener(ClickDispatcher4(20, this))
    }
}
