package app.di

// The launcher's flags state (Dispatcher2, as WeatherWidget names it LauncherState)
import app.Dispatcher2 as LauncherState

/**
 * A launcher screen told of the launcher's state (its flags) changing and of a feed loaded
 * (fromSync: the load came from a sync of the feed, not from the first read).
 */
interface ScreenCallbacks {
    fun onLauncherStateChanged(state: LauncherState)

    fun onCollectionLoaded(collection: Feed, fromSync: Boolean)
}
