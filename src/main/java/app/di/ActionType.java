/*
 * The kinds of option entries of an item's pop-up (the home pop-up's ItemOptionsDialog names them OptionType).
 * tAaenUifFYretAk.buildAction picks each entry's icon and label by ordinal: 1, 4 to 13, 15 to 28, 35, 36 and 38 are
 * built there, each at the place its label says; the others (explanations, the edit pop-up entries, the launcher
 * button's and the launcher's own entries) are built elsewhere, and their order among the free places is not known.
 */
package app.di;

public enum ActionType {
    // the one free place that no code names
    NONE,
    INSTALL,
    LAUNCHER_DIVIDER,
    CALENDAR_LAUNCH_TIP,
    SUGGESTIONS_REMOVE,
    SUGGESTIONS_ADD,
    BLACKLIST_REMOVE,
    FAVORITES_ADD,
    FAVORITES_EDIT,
    FAVORITES_ADD_FROM_BLACKLIST,
    APP_INFO,
    USAGE_STATS,
    ADD_TO_CATEGORY,
    BLACKLIST_ADD,
    NO_UNINSTALL,
    UNINSTALL,
    REMOVE_UNINSTALLED,
    MEDIA,
    EDIT_ICON_OR_NAME,
    WIDGET_MOVE_AND_RESIZE,
    WIDGET_RESIZE,
    WIDGET_EDIT,
    WIDGET_REPLACE_CLOCK,
    WIDGET_FILL_SCREEN,
    WIDGET_REMOVE,
    SHORTCUT_PIN_AND_ADD_TO_FAVORITES,
    SHORTCUT_PIN_AND_ADD_TO_APP_LIST,
    SHORTCUT_REMOVE_FROM_APP_LIST,
    SHORTCUT_REMOVE_FROM_FEEDS,
    NIAGARA_BUTTON_ICON_TYPE,
    NIAGARA_BUTTON_TAP_ACTION,
    NIAGARA_BUTTON_SWIPE_UP_ACTION,
    EDIT_POP_UP_PROMINENT,
    EDIT_POP_UP_EXPANDED,
    EDIT_PARENT_POP_UP,
    EDIT_ICON_OR_NAME_PROMINENT,
    BLACKLIST_ADD_ADVANCED,
    LAUNCHER_PRO_SCREEN,
    LAUNCHER_SETTINGS
}
