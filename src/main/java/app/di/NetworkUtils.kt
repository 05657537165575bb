package app.di

import android.content.Intent
import java.security.MessageDigest
import kotlinx.coroutines.delay
import okhttp3.Request

/** Adds FLAG_ACTIVITY_NEW_TASK when the intent is started from outside an activity. */
fun applyNewTaskFlag(intent: Intent, newTask: Boolean) {
    if (newTask) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

/** Runs [block] until it succeeds; a failure that [shouldRetry] accepts is retried after [delayMillis]. */
suspend fun <T> retryWithDelay(delayMillis: Long, shouldRetry: (Throwable) -> Boolean, block: suspend () -> T): T {
    while (true) {
        try {
            return block()
        } catch (e: Throwable) {
            if (!shouldRetry(e)) throw e
        }
        delay(delayMillis)
    }
}

/** The per-call headers of the backend: the request's nonce and the account's session id. */
fun Request.Builder.applyHeaders(nonce: String, sessionId: String): Request.Builder =
    header("X-Nonce", nonce).header("X-Session-Id", sessionId)

/** Digest of the exact body bytes, sent with POSTs so the server can tell the body is whole. */
fun computeApiToken(body: ByteArray): String =
    MessageDigest.getInstance("SHA-256").digest(body).joinToString("") { "%02x".format(it) }
