/*
 * Runs a one-shot edit: execute runs handle in the transaction with the timeout, and onResult then
 * receives the output. With autoStart true, construction launches this in the given scope;
 * otherwise a caller starts it later through the public runLoop. The started flag makes any second
 * run fail.
 */
package app.di

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class PurchaseFlow<Output>(
    autoStart: Boolean,
    db: CoroutineScope,
    @JvmField
    val scope: LauncherModel.ItemTransaction,
    @JvmField
    val database: Database,
    val timeout: Int,
) {
    var started = false

    constructor(
        db: CoroutineScope,
        scope: LauncherModel.ItemTransaction,
        database: Database,
        timeout: Int,
    ) : this(true, db, scope, database, timeout)

    init {
        if (autoStart) {
            // The launch happens in the base init, which Kotlin runs before any subclass property
            // initializers.
            db.launch { runLoop(this@PurchaseFlow) }
        }
    }

    abstract fun handle(block: ModelApi.Editor): Output

    open fun onResult(output: Output) { }

    companion object {
        private suspend fun <T> runLoop(flow: PurchaseFlow<T>) {
            // The loop may only be started once per instance.
            if (!(!flow.started)) throw IllegalArgumentException("Failed requirement.".toString())
            flow.started = true
            // handle gets the transaction's editor as its receiver; if execute throws, onResult is
            // never called.
            val output = flow.scope.execute(flow.timeout) { flow.handle(block = this) }
            flow.onResult(output)
        }

        /** Runs a rename that waits to be started (ItemRenamer: the task is built with autoStart false). */
        @Suppress("UNCHECKED_CAST")
        suspend fun runLoop(task: ItemLabelUpdateTask) = runLoop(task as PurchaseFlow<Any?>)
    }
}
