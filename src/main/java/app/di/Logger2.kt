package app.di

import android.os.Bundle
import app.ItemInfo

/**
 * Logs an item picked on a screen (SpecificAppShortcutsItem's pick) as an analytics event: the item's key
 * and the key of the screen it was picked on, as AnalyticsTracker2.Tracker logs the settings pages' clicks.
 */
class Logger2(private val analytics: AnalyticsTracker2) {
    fun log(item: ItemInfo, screen: AppModule) {
        analytics.logEvent(Bundle().apply {
            putString("item", item.key.toString())
            putString("screen", screen.key.name)
        }, "item_picked")
    }
}
