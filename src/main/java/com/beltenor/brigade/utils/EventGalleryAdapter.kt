/*
 * Shows event photos in a RecyclerView, each with a checkbox, and keeps the ticked photos in
 * selectedBanners, so the tick survives view recycling. Each bind reloads the image and restores
 * the checkbox from that set. The listener hears about a photo only when it actually enters or
 * leaves the set. Null entries in banners are skipped at bind.
 */
package com.beltenor.brigade.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.BannerContent
import com.beltenor.winnre.larsentoubro.R
import unnamed.loadImageWithPlaceholder

/** Event photos; ticking a photo adds it to the selection to share, unticking removes it. */
class EventGalleryAdapter(
    private val banners: ArrayList<BannerContent?>,
    private val context: Context,
    private val listener: GalleryBannerListener
) : RecyclerView.Adapter<EventGalleryAdapter.PhotoHolder>() {

    interface GalleryBannerListener {
        fun removeBanner(banner: BannerContent)
        fun addBanner(banner: BannerContent)
    }

    class PhotoHolder(view: View) : RecyclerView.ViewHolder(view)

    private val selectedBanners = HashSet<BannerContent>()

    override fun getItemCount() = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_event_gallery, parent, false))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val banner = banners[position] ?: return
        holder.itemView.findViewById<ImageView>(R.id.galleryIV).loadImageWithPlaceholder(banner.url.orEmpty(), R.drawable.bg_banner_new)
        val select = holder.itemView.findViewById<CheckBox>(R.id.gallerySelectCB)
        // Clearing the old listener before setting isChecked stops the restore from firing
        // addBanner or removeBanner for whichever row this view showed before.
        select.setOnCheckedChangeListener(null)
        select.isChecked = selectedBanners.contains(banner)
        select.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                // add returns false for a photo already in the set, so the listener is told once
                // for each real change.
                if (selectedBanners.add(banner)) listener.addBanner(banner)
            } else {
                if (selectedBanners.remove(banner)) listener.removeBanner(banner)
            }
        }
    }
}
