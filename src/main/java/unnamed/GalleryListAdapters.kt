/*
 * Adapters for a project gallery's image and video grids, plus a list of amenity check boxes. Both
 * gallery adapters take untyped lists, turn each item into a URL through urlOf and share the same
 * ImageView holder. The video adapter also loads a YouTube thumbnail and opens the player with the
 * extracted id when tapped. ShareAmenitiesAdapter reports each check change to its listener by
 * adapter position.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.beltenor.brigade.data.models.AmenitiesShareItem
import com.beltenor.brigade.data.models.projectGalleries
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity

/**
 * A projectGalleries item gives its url. Any other item, or one whose url is null, gives its
 * toString, and a null item gives an empty string.
 */
private fun urlOf(item: Any?): String = (item as? projectGalleries)?.url ?: item?.toString().orEmpty()

/** A gallery's images as square thumbnails. */
class GalleryImageAdapter(val context: Context, val items: List<*>) : RecyclerView.Adapter<GalleryImageAdapter.Holder>() {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        /**
         * The height is 300 raw pixels, not dp, so thumbnails look smaller on denser screens.
         */
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(holder.image).load(urlOf(items[position])).into(holder.image)
    }
}

/** A gallery's videos; a tap plays the video. */
class GalleryVideoAdapter(val context: Context, val items: List<*>) : RecyclerView.Adapter<GalleryImageAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GalleryImageAdapter.Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: GalleryImageAdapter.Holder, position: Int) {
        val url = urlOf(items[position])
        // When extractYoutubeId returns null, no thumbnail load is started for the row.
        extractYoutubeId(url)?.let { id -> Glide.with(holder.image).load("https://img.youtube.com/vi/$id/0.jpg").into(holder.image) }
        holder.image.setOnClickListener {
            // The id is extracted again when the row is tapped, and the player receives it under
            // "VIDEO_ID".
            context.startActivity(Intent(context, VideoPlayerActivity::class.java).putExtra("VIDEO_ID", extractYoutubeId(url)))
        }
    }
}

/** Every image takes one of the three columns. */
class GallerySpanSizeLookup(val items: List<*>) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Each position takes a single span, so items fill the grid one cell at a time.
     */
    override fun getSpanSize(position: Int) = 1
}

/** Told when an amenity's box is ticked or cleared. */
interface OnItemActionListener {
    fun onItemCheckedChange(position: Int, data: Boolean)
}

/** The amenities the user can pick for sharing, one check box each. */
class ShareAmenitiesAdapter(
    val context: Context,
    val items: List<AmenitiesShareItem>,
    val listener: OnItemActionListener
) : RecyclerView.Adapter<ShareAmenitiesAdapter.Holder>() {
    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The old listener is removed before isChecked is set. Otherwise rebinding a recycled box
        // would report a change for the item it showed before.
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = item.title
        holder.box.isChecked = item.isChecked
        // adapterPosition is read when the box is tapped, so it follows later moves. It is
        // NO_POSITION (-1) if the holder is no longer bound to the adapter.
        holder.box.setOnCheckedChangeListener { _, checked -> listener.onItemCheckedChange(holder.adapterPosition, checked) }
    }
}
