package app.di

/**
 * Keeps the launcher's activities that are in the foreground: a trackable activity adds itself to
 * [refreshables] in onResume and removes itself in onPause, so a refresh reaches only the
 * activity that the user sees. A collector ([addCollector]) is told of each one as it comes.
 */
class ActivityTracker {
    private val collectors = ArrayList<(Refreshable) -> Unit>()

    @JvmField
    val refreshables: MutableSet<Refreshable> = object : LinkedHashSet<Refreshable>() {
        override fun add(element: Refreshable): Boolean {
            val added = super.add(element)
            if (added) collectors.toList().forEach { it(element) }
            return added
        }
    }

    /** Calls [collector] with each trackable activity as it comes to the foreground. */
    fun addCollector(collector: (Refreshable) -> Unit) {
        collectors += collector
    }
}
