package app.di

import kotlinx.coroutines.CoroutineScope

/** The pack icon page's pick ([SetCustomIconReference]): the icon is resolved and set on the page's item. */
class SetCustomIconJob(
    private val host: SuggestionSearchItem,
    private val entry: CustomIconEntry,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ComponentIconLoader(host, entry).load()
}
