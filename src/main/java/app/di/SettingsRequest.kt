package app.di

import android.app.Application
import android.content.Context

/**
 * A request to open the launcher's settings (HomeScreen's onOpenSettings, pushed on the ScreenStack): in this
 * version the settings are their own activity (SettingsActivity), opened from [context].
 */
class SettingsRequest(val context: Context)

/** The context the home screen opens the settings from: the app's (Koin's androidContext, bound as Application). */
val Application.component: Context get() = this
