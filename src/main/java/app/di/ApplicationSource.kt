package app.di

/** The app's build and device facts; its companion is loaded before device checks. */
class ApplicationSource {
    companion object
}
