/*
 * Binds each album to a title and a horizontal strip backed by its own GalleryAdapter. Each
 * gallery gets a ConstructionSelectionListener that holds this adapter. getShareItem reads
 * constructionSubs and shareConstructionSubs to build the share payload.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.ConstructionItem
import com.beltenor.brigade.data.models.ConstructionProgressModel
import com.beltenor.brigade.data.models.ConstructionSub
import com.beltenor.brigade.data.models.ShareConstructionItem
import com.beltenor.brigade.data.models.ShareConstructionSub
import com.beltenor.winnre.larsentoubro.R

/**
 * Gallery albums (title over a horizontal strip of images and videos). Items the user selects are
 * collected for sharing: images as files, videos as links.
 */
class ConstructionProgressAdapter(
    val context: Context,
    val albums: List<ConstructionProgressModel>,
    val constructionItem: ConstructionItem
) : RecyclerView.Adapter<ConstructionProgressAdapter.AlbumHolder>() {
    @JvmField val constructionSubs = ArrayList<ConstructionSub>()
    @JvmField val shareConstructionSubs = ArrayList<ShareConstructionSub>()

    class AlbumHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.albumTitleTV)
        val items: RecyclerView = view.findViewById(R.id.albumRV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AlbumHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_construction_album, parent, false))

    override fun getItemCount() = albums.size

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        val album = albums[position]
        holder.title.text = album.title.orEmpty()
        // A new layout manager and gallery adapter are created on every bind, so a recycled
        // holder's strip is rebuilt for the current album.
        holder.items.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each bind gets a fresh MutableCounter, so no counter is shared between albums or across
        // rebinds.
        holder.items.adapter = GalleryAdapter(
            constructionItem, context, album.list.orEmpty(), ConstructionSelectionListener(this, MutableCounter())
        )
    }

    /** The selected images, and the selected videos' links as the share text. */
    fun getShareItem(): ShareConstructionItem {
        // Images come in this order: the urlStrings of constructionSubs first, then each
        // shareConstructionSubs entry's imageArray. For example, subs a.jpg and b.jpg plus one
        // share entry holding [c.jpg] give [a.jpg, b.jpg, c.jpg].
        val images = ArrayList(constructionSubs.map { it.urlString })
        // Links are joined one per line and trimmed, so two videos give "url1\nurl2". With no
        // videos the text is empty.
        val links = shareConstructionSubs.joinToString("\n") { it.shareObj.youtubeUrl }.trim()
        shareConstructionSubs.forEach { images.addAll(it.shareObj.imageArray) }
        return ShareConstructionItem(links, images)
    }
}
