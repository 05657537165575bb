/*
 * Writes one index/value pair to the owner's sink. Any IOException goes to the owner's fail, and
 * the task always returns -1.
 */
package app.di

import java.io.IOException

class SetValueTask(
    name: String,
    val owner: TaskQueue,
    val index: Int,
    val value: Long
) : TimedTask(name, true) {
    override fun call(): Long {
        try {
            this.owner.sink.setValue(this.index, this.value)
        } catch (e: IOException) {
            this.owner.fail(e)
        }
        return -1L
    }
}
