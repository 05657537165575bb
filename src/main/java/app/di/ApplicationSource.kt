package app.di

import android.content.Context

/** The app's build and device facts; its companion is loaded before device checks. */
class ApplicationSource(val context: Context) {
    companion object
}
