/*
 * Installs every ThreadContextElement of a coroutine context before code runs on a thread, and
 * undoes them afterwards. updateThreadContext first counts the elements. It then returns one of
 * three things: a sentinel, the single element's old state, or an ArrayBuilder that pairs each
 * element with its old state. restoreThreadContext must later receive that exact return value
 * together with the same context.
 */
package app.di

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Counts the thread context elements, or yields the element itself when there is exactly one.
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? =
    (countOrElement ?: context.fold<Any?>(0) { count, element ->
        if (element is ThreadContextElement<*>) {
            // A non-Int accumulator means one element was already seen, so it counts as 1; two
            // elements fold as 0, then the element, then 2.
            val elementCount = (count as? Int ?: 1)
            if (elementCount == 0) element else elementCount + 1
        } else {
            count
        }
    }).let { threadState -> when {
        threadState == 0 ->
            NO_THREAD_ELEMENTS
        threadState is Int ->
            context.fold(ArrayBuilder(context, threadState), {
                acc, element ->
                if (element is ThreadContextElement<*>) {
                    val oldState = element.updateThreadContext(acc.parent)
                    val index = acc.index
                    acc.values[index] = oldState
                    acc.index = index + 1
                    acc.children[index] = element
                }
                acc
            })
        else ->
            (threadState as ThreadContextElement<Any?>).updateThreadContext(context)
    }}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // The sentinel means nothing was installed, so there is nothing to undo.
    if (oldState === NO_THREAD_ELEMENTS) return
    // An ArrayBuilder means two or more elements were updated, and each one gets back the state it
    // returned.
    if (oldState is ArrayBuilder) {
        // restore in reverse order of the updates
        for (i in oldState.children.size - 1 downTo 0)
            oldState.children[i].restoreThreadContext(
                context,
                oldState.values[i]
            )
    } else { // single element: find it in the context
        (context.fold<ThreadContextElement<*>?>(null, { prev, ib -> prev ?: ib as? ThreadContextElement<*> })
            as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

@JvmField
val NO_THREAD_ELEMENTS = Token("NO_THREAD_ELEMENTS")
