package app.di

/**
 * Told when the screen it is registered with (the app, or the HOME activity) starts and stops;
 * see [dralalio.launcher.model.HomeActivityLifecycleCallbacks]. Like androidx's
 * DefaultLifecycleObserver, an observer overrides only the events it cares about.
 */
interface PromptSettings {
    fun onStart() = Unit

    fun onStop() = Unit

    companion object {
        /** The text without its leading and trailing blanks and line breaks (the external check's dump). */
        fun format(text: CharSequence): String = text.trim().toString()
    }
}
