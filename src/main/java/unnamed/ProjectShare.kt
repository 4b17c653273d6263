/*
 * Builds one plain-text message from the project details and sends it through the system share
 * chooser. A map links each section key to its text. The message starts with the project name, and
 * each selected label is then replaced by its section text, or kept as it is when no section
 * matches.
 */
package unnamed

import android.content.Intent

import com.beltenor.brigade.data.models.ProjectDetailFragItem
import com.beltenor.brigade.data.models.ProjectLocation
import com.beltenor.winnre.larsentoubro.R

/**
 * Shares the project sections the user checked (labels holding a section's R.id) and the checked
 * amenities and FAQs (labels holding their own text) as one text through the app picker.
 */
fun DownloadHelper.generateAndShareProjectPdf(
    projectDetail: ProjectDetailFragItem,
    location: ProjectLocation,
    selectedSections: List<String>,
    selectedAmenityIds: List<Int>,
    projectId: Int
) {
    // Keys are R.id values turned into strings so they can match the labels in selectedSections; a
    // null detail field leaves only its caption, for example "Tower: ".
    val sections = mapOf(
        R.id.description.toString() to projectDetail.projectDescription,
        R.id.configuration.toString() to "Configuration: ${projectDetail.apartmentTypeNames.orEmpty()}",
        R.id.carpetArea.toString() to "Carpet area: ${projectDetail.area.orEmpty()}",
        R.id.price.toString() to "Price: ${projectDetail.rate.orEmpty()}",
        R.id.possession.toString() to "Possession: ${projectDetail.possessionDate.orEmpty()}",
        R.id.tower.toString() to "Tower: ${projectDetail.tower.orEmpty()}",
        R.id.address.toString() to "Address: ${projectDetail.address.orEmpty()}",
        R.id.location.toString() to "https://maps.google.com/?q=${location.latitude},${location.longitude}"
    )
    val text = StringBuilder(projectDetail.projectName)
    // Entries follow the order of selectedSections, each after a blank line; for example
    // ["<description id>", "Gym"] gives the name, then the description, then "Gym".
    for (label in selectedSections) text.append("\n\n").append(sections[label] ?: label)
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString())
    // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when context is not an Activity.
    context.startActivity(Intent.createChooser(send, "Share With").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
