package unnamed

import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity

/** Shares the selected gallery images (downloaded first) with the video link as text. */
class ShareGalleryTask(
    private val images: AdapterHolder<ArrayList<String>>,
    private val activity: ProjectDetailActivity,
    private val files: AdapterHolder<ArrayList<String>>,
    private val youtubeUrl: String
) : Runnable {
    override fun run() = ShareImagesTask(images.value, activity, files.value, youtubeUrl).run()
}

/** Shares the selected incentive or scheme creatives (downloaded first). */
class ShareDispatchTask(
    private val code: Int,
    private val images: AdapterHolder<ArrayList<String>>,
    private val activity: ProjectDetailActivity,
    private val files: AdapterHolder<ArrayList<String>>
) : Runnable {
    override fun run() = ShareImagesTask(images.value, activity, files.value, "").run()
}
