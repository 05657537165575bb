/*
 * A singleton factory that returns a new IconEntryState on every invocation.
 */
package app.di

object IconEntryFactory : () -> IconEntryState {
    override fun invoke(): IconEntryState = IconEntryState()
}
