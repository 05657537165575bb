package app.di

/** The User-Agent sent with every backend call: app, Android API level and device maker. */
data class UserAgent(
    val appInfo: UserAgentInfo,
    val androidVersion: Int,
    val deviceMake: String,
) {
    override fun toString(): String = "$appInfo Android/$androidVersion ($deviceMake)"
}
