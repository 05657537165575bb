package app.di

/**
 * List that supports suspending functions on iteration.
 */
class SuspendList<T> {
    private val delegate = ArrayList<T>()

    /**
     * Performs the given suspending [action] on each element, from the last one to the first.
     */
    suspend fun forEachReversedSuspend(action: suspend (T) -> Unit) {
        // Iterates by index from the end, so removing the current item inside action does not skip
        // or repeat elements.
        for (i in delegate.lastIndex downTo 0) {
            val item = delegate[i]
            action(item)
        }
    }

    /**
     * Runs [action] over the elements without suspending.
     */
    fun forEach(action: (T) -> Unit) {
        // Over a copy: a listener may remove itself as it is told (the arcade game's controller at its game over)
        for (item in delegate.toList()) {
            action(item)
        }
    }

    /**
     * Delegated [MutableList.add].
     */
    fun addItem(item: T) {
        delegate.add(item)
    }

    /**
     * Delegated [MutableList.remove].
     */
    fun removeItem(item: T) {
        // Removes only the first equal element; duplicates added earlier stay.
        delegate.remove(item)
    }
}
