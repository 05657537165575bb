/*
 * Runs a block inside a database transaction and counts the nesting depth on the coroutine's
 * transaction element.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

suspend fun <R> CoroutineScope.transactionBlockSuspend(database: AppDatabase, transactionBlock: suspend () -> R): R {
    // The `!!` throws if the context holds no TransactionElement.
    val element = coroutineContext[TransactionElement]!!
    element.transactionDepth.incrementAndGet()
    try {
        database.beginTransaction()
        try {
            val result = transactionBlock()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    } finally {
        // This runs even when the block throws, and a depth below zero fails the check.
        val afterDecrement = element.transactionDepth.decrementAndGet()
        check(afterDecrement >= 0) { "Transaction was never started or was already released." }
    }
}
