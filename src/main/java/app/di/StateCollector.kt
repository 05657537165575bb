package app.di

import dralalio.launcher.dialog.DialogHost
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StateCollector(
    private val holder: SystemProvider
) : suspend (CoroutineScope) -> Unit {
    /** "orders", as ItemHolderHost starts it on its scope (the continuation is the decompiled call's: null). */
    constructor(host: ItemHolderHost, completion: Continuation<*>?) : this(SystemProvider(host))

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Pushes the current dialog state into the search title's current value.
        holder.searchTitle
            .value
            .update(
                holder.dialogState
                    .value
            )
    }
}

/**
 * What the "orders" command reads of ItemHolderHost: its lazy lookups, typed: the orders page (KoinProvider7's lookup,
 * which Koin answers with RegistryAction's PayloadDialog) and the dialogs.
 */
class SystemProvider(host: ItemHolderHost) {
    val searchTitle: Lazy<PayloadDialog> = lazy { host.searchTitle.value as PayloadDialog }
    val dialogState: Lazy<DialogHost> = lazy { host.dialogState.value as DialogHost }
}
