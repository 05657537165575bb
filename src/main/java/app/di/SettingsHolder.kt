package app.di

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The context the app's background work runs in, under the name the decompiled files read it
 * (`SettingsHolder.defaultSettings`: AppListRefresher, FileCache): the IO dispatcher.
 */
object SettingsHolder {
    @JvmField
    val defaultSettings: CoroutineContext = Dispatchers.IO
}
