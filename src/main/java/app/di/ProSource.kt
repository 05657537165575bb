package app.di

/**
 * Where the user came to the Pro purchase from (the purchase button's origin), in the order ProPurchasePresenter2's
 * openProActivity reads the ordinals (1 bottom HSI, 2 settings, 3 feature preview).
 */
enum class ProSource {
    UNKNOWN,
    /** The Pro entry among the home screen's bottom items (launcher action 20) and the home item's sheet. */
    BOTTOM_HSI,
    SETTINGS,
    FEATURE_PREVIEW,
}
