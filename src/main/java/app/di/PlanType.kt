package app.di

/**
 * The kind of screen that an activity is, as the dialog host sees it: a dialog model tagged with
 * a type is shown only by an activity of that type, and [NONE] shows no dialog at all.
 */
enum class PlanType {
    NONE,
    HOME,
    SETTINGS,
    ADD_ITEM,
    PRO,
    ACCESS_DENIED,
    NOTIFICATION_BATCH,
    WALLPAPERS,
    PERMISSION_USAGE,
}
