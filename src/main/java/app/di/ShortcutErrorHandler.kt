/*
 * Detaches the given matcher from the dispatcher whenever invoked, whatever the exception, null
 * included.
 */
package app.di

class ShortcutErrorHandler(private val service: NougatShortcutController, private val place: PinnedShortcutMatcher) : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {
        service.dispatcher.removeListener(place)
    }
}
