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
    NOTIFICATION_ONBOARDING,
    SET_DEFAULT_LAUNCHER,
    UPDATE_LAUNCHER,
    ENTER_LOCATION,
    GRANT_CALENDAR_PERMISSION,
    MEDIA_SECTION_PERMISSION_PROMPT,
    ENABLE_MEDIA_SECTION,
    SESAME_PERMISSION_PROMPT,
    SESAME_PRO_PROMOTION,
    WELLBEING_PHONE_OVERUSE_SURVEY,
    WELLBEING_ANALYTICS_OPT_IN,
    NEW_YEAR_STATISTICS,
    CHANGELOG,
    CHANNEL_VERSION,
    NIAGARALD_LOGIN_AGAIN,
    NIAGARALD_DATA_EXPIRED,
    PRO_PROMOTION,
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
