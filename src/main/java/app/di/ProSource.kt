package app.di

/** Where the user came to the Pro purchase from (the purchase button's origin). */
enum class ProSource {
    UNKNOWN,
    SETTINGS,
    FEATURE_PREVIEW,
}
