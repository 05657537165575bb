/*
 * Runs queued dispatched tasks one at a time from the head of a growable ring buffer. It also
 * counts the loop's users so that shutdown runs once the count falls to zero after a
 * non-unconfined user has registered.
 */
package app.di

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop() : CoroutineDispatcher() {
    // Unconfined users are counted in the upper 32 bits, others in the lower ones
    private var useCount = 0L
    private var shutdownRequested = false
    private var taskQueue: ArrayQueue<DispatchedTask<*>>? = null

    companion object {
        private const val DEFAULT_COUNT = 1L shl 32
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        1.checkParallelism()
        return this
    }
    /**
     * Runs at most one task as a side effect, returning 0 if one ran and Long.MAX_VALUE if the
     * queue was empty or never created.
     */
    open fun nextTaskTime(): Long = if (processNextTask()) 0 else Long.MAX_VALUE

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) DEFAULT_COUNT else 1
        if (!unconfined) {
            shutdownRequested = true
        }
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) DEFAULT_COUNT else 1
        if (useCount > 0) return
        if (shutdownRequested) {
            shutdown()
        }
    }
    open fun shutdown() { }

    fun enqueue(task: DispatchedTask<*>) {
        val p = taskQueue
            ?: ArrayQueue<DispatchedTask<*>>().also { taskQueue = it }
        // Append at the tail of the ring buffer
        val elements = p.elements
        val tail = p.tail
        elements[tail] = task
        // Masking with size minus one wraps the index and relies on the array length being a power
        // of two, which doubling keeps; with size 8, tail 7 becomes 0.
        val newTail = (elements.size - 1) and (tail + 1)
        p.tail = newTail
        val head = p.head
        // The buffer is full once the tail catches up with the head: double it
        if (newTail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // The two copies unroll the ring: head to end lands at index 0, then 0 to head
            // follows, so the oldest task sits first and the new tail is the old size.
            elements.copyInto(grown, startIndex = head)
            elements.copyInto(grown, destinationOffset = elements.size - head, endIndex = head)
            p.elements = grown
            p.head = 0
            p.tail = size
        }
    }

    fun processNextTask(): Boolean {
        val p = taskQueue ?: return false
        val head = p.head
        // Take the element at the head, if the queue is not empty
        val next = if (head == p.tail) null else {
            val elements = p.elements
            val element = elements[head]
            elements[head] = null
            p.head = (head + 1) and (elements.size - 1)
            element as DispatchedTask<*>
        }
        return when (val task = next) {
            null -> false
            else -> { task.run(); true }
        }
    }
}
