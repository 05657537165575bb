/*
 * Adapts a function to a lifecycle Observer, so wrappers of equal functions compare equal.
 */
package app.di

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper(private val observer: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) = observer(value)

    override fun getFunctionDelegate(): (Any?) -> Unit = observer

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            observer == other.getFunctionDelegate()

    override fun hashCode(): Int = observer.hashCode()
}
