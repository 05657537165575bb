package app.di

import android.content.Context

/** The settings as a whole. */
object SettingsPage {
    /** What the root page is built with: the context its screen stores preferences through. */
    class Params(@JvmField val context: Context)
}
