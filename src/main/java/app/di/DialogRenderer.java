package app.di;

import java.util.Collection;

import app.ItemInfo;

/**
 * The launcher's item lists as its screens and options read them: the favourites on the home
 * screen, the hidden (blacklisted) apps, the most-used suggestions and the suggestions the user
 * removed, the media apps, and whether an item still stands in any of them. Declared nowhere in
 * the first commit; its users name it DialogRenderer (b/AppModule binds it to SettingsFactory2,
 * which builds the icon pack manager: see README, "Open decisions").
 */
public interface DialogRenderer {

    /** The items pinned to the home screen's favourites. */
    Collection<ItemInfo> favorites();

    /** The items the user hid from the app list. */
    Collection<ItemInfo> blacklist();

    /** The most-used items the suggestions show. */
    Collection<ItemInfo> suggestions();

    /** The items the user removed from the suggestions. */
    Collection<ItemInfo> removedSuggestions();

    /** The items that play media (the media controls' apps). */
    Collection<ItemInfo> mediaApps();

    /** Whether the item still stands in one of the lists (an item in none can be cleaned up). */
    boolean isInUse(ItemInfo item);
}
