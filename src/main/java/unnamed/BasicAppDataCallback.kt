package unnamed

import com.beltenor.brigade.data.models.About
import retrofit2.Callback

/**
 * The login screen's name for the basic-app-data callback: it keeps the data as DrawableResourceLoader
 * does (WingmanApp.about, and the FAQ and invoice links); failures leave it unset.
 */
class BasicAppDataCallback : Callback<About> by DrawableResourceLoader()
