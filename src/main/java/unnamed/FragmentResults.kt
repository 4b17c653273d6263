package unnamed

import android.net.Uri

/** Helpers for the results a project-kit tab hands on. */
object FragmentResults {
    /** The brochure's address carrying the user's collateral token, so the server stamps their details. */
    @JvmStatic
    fun buildShareUrl(url: String, token: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter("token", token).build().toString()
}
