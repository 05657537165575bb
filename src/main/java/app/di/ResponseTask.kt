/*
 * Writes the response for index and state to the owner's sink. An IOException is passed to the
 * owner's fail, and the task always returns -1.
 */
package app.di

import java.io.IOException

class ResponseTask(
    name: String,
    val owner: TaskQueue,
    val index: Int,
    val state: ResponseState
) : TimedTask(name, true) {
    override fun call(): Long {
        try {
            this.owner.sink.writeResponse(this.index, this.state)
        } catch (e: IOException) {
            this.owner.fail(e)
        }
        return -1L
    }
}
