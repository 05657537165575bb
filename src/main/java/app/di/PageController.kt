package app.di

/**
 * A page whose content can be loaded again; DelayedRefreshContinuation asks it to [refresh] a
 * moment after a change, once the change has settled.
 */
interface PageController {
    /** Loads the page's content again. */
    fun refresh()
}
