/*
 * Suspending ItemHolderHost extension that dumps preference collections through commandHelper.
 */
package app.di

private suspend fun ItemHolderHost.awaitLambda() {
    commandHelper.dumpPreferenceCollections()
}
