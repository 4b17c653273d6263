package unnamed

/** An installed app that can open a UPI link, as listed to the e-sign page. */
class AppInfo {
    var packageName: String? = null
    var appName: String? = null
    var versionName: String? = null
    var versionCode: Long? = null
}
