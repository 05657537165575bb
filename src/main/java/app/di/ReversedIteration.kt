package app.di

/*
 * Tells each element of a listener list from the last added to the first (FeedManager's observers
 * and item listeners), so a listener may remove itself from the list while it is told.
 */
inline fun <T> List<T>.forEachReversed(action: (T) -> Unit) {
    for (index in lastIndex downTo 0) {
        action(this[index])
    }
}
