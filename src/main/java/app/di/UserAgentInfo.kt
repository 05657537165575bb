package app.di

/** The app's part of the User-Agent: its package, version name and version code. */
class UserAgentInfo(
    val appName: String = "dralalio.launcher",
    val versionName: String = "9.0.1",
    val versionCode: Int = 901,
) {
    override fun toString(): String = "$appName/$versionName ($versionCode)"
}
