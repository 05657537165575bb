/*
 * Lazily walks a view tree, yielding the given view first and then, for a ViewGroup, everything
 * DescendantsCoroutine yields from it.
 */
package app.di

import android.view.View
import android.view.ViewGroup

class AllViewsCoroutine(
    private val view: View,
) : suspend (SequenceScope<View>) -> Unit {

    override suspend fun invoke(scope: SequenceScope<View>) {
        scope.yield(view)
        if (view is ViewGroup) {
            scope.yieldAll(iterator(DescendantsCoroutine(view)))
        }
    }
}
