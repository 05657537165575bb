package app.di

import kotlinx.coroutines.flow.FlowCollector

// Skips values until the counter reaches the limit, then forwards the rest downstream.
class DropCollector<T>(val counter: PageSource, val limit: Int, val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (counter.count < limit) {
            counter.count++
            return
        }
        downstream.emit(value)
    }

}
