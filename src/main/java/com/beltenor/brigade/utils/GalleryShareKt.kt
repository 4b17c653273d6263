package com.beltenor.brigade.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.beltenor.brigade.data.models.BannerContent
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity
import java.io.File
import java.net.URL

/** Plays the YouTube video videoId. */
fun showYouTubeActivity(context: Context, videoId: String?) {
    context.startActivity(Intent(context, VideoPlayerActivity::class.java).putExtra("VIDEO_ID", videoId))
}

/** Opens url in the in-app web view. */
fun showWebViewActivity(activity: Activity, url: String) {
    WebViewActivity.Launcher.launch(activity, url, null, null, null)
}

/**
 * Downloads the selected gallery images into the cache and offers them to a share target. Runs
 * off the main thread; each image shared is also added to shared.
 */
fun shareSelectedImages(activity: Activity, banners: List<BannerContent>, shared: ArrayList<BannerContent?>) {
    val dir = File(activity.cacheDir, "shared_gallery").apply { mkdirs() }
    val uris = ArrayList<Uri>()
    banners.forEachIndexed { index, banner ->
        val url = banner.url ?: return@forEachIndexed
        val file = File(dir, "gallery_$index.jpg")
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        uris.add(FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file))
        shared.add(banner)
    }
    activity.runOnUiThread {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "Share"))
    }
}
