/*
 * Lets a lock-free list node be inserted only while a job's state still matches a captured value;
 * prepare makes that decision before the list commits the link.
 */
package app.di;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class ConditionalAddOp extends LockFreeLinkedListNode.CondAddOp {
   public final Job2 receiver;
   public final Object expected;

   public ConditionalAddOp(LockFreeLinkedListNode newNode, Job2 receiver, Object expected) {
      super(newNode);
      this.receiver = receiver;
      this.expected = expected;
   }

   // The node is only added while the job is still in the expected state.
   @Override
   public final Object prepare(LockFreeLinkedListNode affected) {
      // This is an identity comparison, so an equal but distinct state object counts as changed
      // and CONDITION_FALSE aborts the add.
      return this.receiver.getState() == this.expected ? null : LinkedListSymbols.CONDITION_FALSE;
   }
}
