/*
 * Runs commandHelper's diagnostics from an ItemHolderHost as a suspending call.
 */
package app.di

suspend fun ItemHolderHost.showDiagnostics() {
    commandHelper.runDiagnostics()
}
