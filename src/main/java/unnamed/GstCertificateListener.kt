package unnamed

import com.beltenor.brigade.data.models.ProfileDocument

/**
 * The partner's non-GST declaration can't be removed: the prompt asks for the GST certificate,
 * and its button goes on to that document's upload.
 */
class GstCertificateListener(private val fragment: DocumentListFragment) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        val certificate: ProfileDocument = fragment.documents.firstOrNull { it.type == "GST" } ?: return
        fragment.onAction(fragment.documents.indexOf(certificate), 1, certificate)
    }
}
