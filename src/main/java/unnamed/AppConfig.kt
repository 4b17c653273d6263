package unnamed

import com.beltenor.winnre.larsentoubro.BuildConfig

/** Build switches the screens read. */
object AppConfig {
    @JvmField
    val JAIL_BREAK_ENABLED: Boolean = BuildConfig.JAIL_BREAK_ENABLED
}
