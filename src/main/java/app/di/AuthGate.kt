// CondAddOp is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * A null result from prepare lets the conditional add proceed, so the node is linked only while
 * gate reports signed out.
 */
class NullIfSignedOutAction(
    node: LockFreeLinkedListNode,
    val gate: AuthGate
) : LockFreeLinkedListNode.CondAddOp(node) {
    override fun prepare(node: LockFreeLinkedListNode): Any? {
        return if (gate.isSignedOut()) null else DisabledMarker.value
    }
}
