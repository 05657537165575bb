package app.di

import android.view.View
import android.view.ViewGroup

// Yields each child in order and, for child groups, all of their descendants right after the child.
suspend fun SequenceScope<View>.descendants(group: ViewGroup) {
    for (childIndex in 0 until group.childCount) {
        val currentChild = group.getChildAt(childIndex)
        yield(currentChild)
        if (currentChild is ViewGroup) {
            yieldAll(iterator<View> { descendants(currentChild) })
        }
    }
}
