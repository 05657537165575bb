package app.di;

/**
 * The kinds of prompt and tip cards that the home list can show (J32): each card comes from one
 * channel, and the dispatcher keeps the dismissed ones as bit flags. The three notification
 * channels come first, in the order their presenter's availability switch reads them.
 */
public enum ChannelType {
    NOTIFICATION_NO_PERMISSION,
    NOTIFICATION_ENABLE_DOTS,
    NOTIFICATION_LISTENER_BROKEN,
    // The Pro cards stand at the ordinals ProPurchasePresenter2 reads (3, 6 and 14), the Sesame
    // cards at those LauncherHost2 reads (11 the Pro promotion, 12 the permission prompt).
    /** The stored Play purchases could not be verified. */
    PURCHASE_VERIFICATION_FAILED,
    NOTIFICATION_ONBOARDING,
    SET_DEFAULT_LAUNCHER,
    /** The stored Play purchases were verified (its card is never due by itself). */
    PURCHASE_VERIFICATION_COMPLETE,
    UPDATE_LAUNCHER,
    ENTER_LOCATION,
    GRANT_CALENDAR_PERMISSION,
    MEDIA_SECTION_PERMISSION_PROMPT,
    SESAME_PRO_PROMOTION,
    SESAME_PERMISSION_PROMPT,
    ENABLE_MEDIA_SECTION,
    /** The home list's Pro promotion (the special offer). */
    PRO_PROMOTION,
    WELLBEING_PHONE_OVERUSE_SURVEY,
    WELLBEING_ANALYTICS_OPT_IN,
    NEW_YEAR_STATISTICS,
    CHANGELOG,
    CHANNEL_VERSION,
    NIAGARALD_LOGIN_AGAIN,
    NIAGARALD_DATA_EXPIRED,
    PRO_BUNDLE,
    PRO_ICON_ASSISTANT,
    PRO_ONBOARDING_CALENDAR,
    PRO_ONBOARDING_WEATHER,
    ONBOARDING_BUNDLE,
    HIDE_APPS_ONBOARDING,
    LEFT_ALPHABET_ONBOARDING,
    FAMILIARIZE_ONBOARDING,
    SETTINGS_ONBOARDING,
    SEARCH_GESTURE_CHANGED,
    XIAOMI_FULL_SCREEN_GESTURES_MIUI_12,
    // The home screen's tip card explaining the most used apps section (HomeScreen)
    MOST_USED_EXPLANATION
}
