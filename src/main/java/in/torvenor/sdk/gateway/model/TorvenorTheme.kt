/*
 * Serializable theme values: both colors default to 0, and the hex, font family, font URL and font
 * format strings default to empty rather than null.
 */
package `in`.torvenor.sdk.gateway.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class TorvenorTheme : Serializable {
    var primaryColor = 0
    var secondaryColor = 0

    var primaryColorHex: String = ""
    var secondaryColorHex: String = ""

    var fontFamily: String = ""
    var fontUrl: String = ""
    var fontFormat: String = ""
}
