/*
 * What the home screen is asked to do by the views on it and by the onboarding: show or hide the
 * status bar, scroll its list, stop or allow intercepting touches (a widget that scrolls by itself
 * holds the touches while it is pressed).
 */
package app.di;

public enum OnboardingEvent {
    PEEK_STATUS_BAR,
    HIDE_STATUS_BAR,
    SCROLL_TO_TOP,
    SMOOTH_SCROLL_TO_TOP,
    SCROLL_TO_ITEM_INFO,
    // ordinals 5 and 6 are read by TouchInterceptor
    BLOCK_TOUCH_INTERCEPTION,
    ALLOW_TOUCH_INTERCEPTION,
    SCROLL_CANCEL,
    // The search page's launcher button: the keyboard opens for the search bar's text field
    SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT
}
