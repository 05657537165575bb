package app.di

/** Where the user came to the Pro purchase from (the purchase button's origin). */
enum class ProSource {
    UNKNOWN,
    SETTINGS,
    FEATURE_PREVIEW,
    /** The Pro entry among the home screen's bottom items (launcher action 20) and the home item's sheet. */
    BOTTOM_HSI,
}
