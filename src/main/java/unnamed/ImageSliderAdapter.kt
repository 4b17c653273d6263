/*
 * Supplies ViewPager pages, one for each drawable id in IMAGES. Each page is inflated from
 * sliding_layout and its imageSliding view is loaded with Glide. The page view itself is the key
 * object: instantiateItem returns it, isViewFromObject compares against it and destroyItem removes
 * it. saveState keeps nothing, so no page state outlives the adapter.
 */
package unnamed

import androidx.viewpager.widget.PagerAdapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.beltenor.winnre.larsentoubro.R

class ImageSliderAdapter(
    private val context: Context,
    private val IMAGES: ArrayList<Int>
) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getCount(): Int {
        return IMAGES.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view.equals(`object`)
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        // attachToRoot is false, so the page is attached only by the addView call below, at child
        // index 0.
        val imageLayout: View = inflater.inflate(R.layout.sliding_layout, view, false)!!
        val imageView = imageLayout.findViewById<ImageView>(R.id.imageSliding)
        if (context != null) {
            // IMAGES[position] is a resource id, and Glide loads it asynchronously into the
            // ImageView bound to this page's lifecycle context.
            Glide.with(context).load(IMAGES[position]).into(imageView)
        }
        view.addView(imageLayout, 0)
        return imageLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
