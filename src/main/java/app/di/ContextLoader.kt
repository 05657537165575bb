/*
 * Passes the dialog builder's context to the provider and returns what it loads.
 */
package app.di

import dralalio.launcher.dialog.DialogBuilder

class ContextLoader(
    private val loader: ContextProvider,
    private val host: DialogBuilder
) {
    suspend fun load(): Any? {
        val loaderContext = host.context
        return loader.load(loaderContext)
    }
}
