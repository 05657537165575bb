/*
 * A repeating task that compares the owner's sent and max counters under the owner's lock. It then
 * either fails the owner or bumps max and writes to the owner's sink.
 */
package app.di

import java.io.IOException

class ThrottledCallTask(
    name: String,
    val owner: TaskQueue,
    val limit: Long
) : TimedTask(name, true) {
    override fun call(): Long {
        // The check and the increment of max happen together under the owner's monitor, against
        // other code that locks the owner.
        val reduced = synchronized(this.owner) {
            if (this.owner.sent < this.owner.max) {
                true
            } else {
                val queue = this.owner
                queue.max = queue.max + 1
                false
            }
        }
        // This branch returns -1. The other returns limit even when the write threw and fail was
        // called.
        return if (reduced) {
            this.owner.fail(null as IOException?)
            -1L
        } else {
            try {
                this.owner.sink.write(1, 0, false)
            } catch (e: IOException) {
                this.owner.fail(e)
            }
            this.limit
        }
    }
}
