/*
 * Pending channel send that pairs an element with the suspended sender's continuation. A receiver
 * calls tryResumeSend to claim the sender, then completeResumeSend to resume it with Unit. If the
 * channel closes instead, resumeSendClosed resumes the sender with a failure.
 */
package app.di;

import kotlinx.coroutines.channels.ClosedSendChannelException;

/**
 * Represents sender for a specific element.
 */
public class SendElement<E> extends SendOperation {
	public final E element;
	public final ResumableContinuation<UnitValue> queue;

	public SendElement(Object element, ResumableContinuationImpl queue) {
		// Unchecked cast: the constructor accepts any Object, and no type check happens at run
		// time.
		this.element = (E) element;
		this.queue = queue;
	}

	@Override
	public E getElement() {
		return element;
	}

    @Override
	public TokenSymbol tryResumeSend(kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp idempotent) {
		UnitValue unit = UnitValue.INSTANCE;
		// Inside an atomic operation its descriptor ties the resume to it, and finishPrepare runs
		// only after the claim succeeds.
		kotlinx.coroutines.internal.LockFreeLinkedListNode.AbstractAtomicDesc token = idempotent != null ? idempotent.desc : null;
        if (queue.tryResume(unit, token) != null) {
            if (idempotent != null) idempotent.finishPrepare();
            return ResumeTokens.RESUME_TOKEN;
		}

		// Null means the continuation could not be claimed.
		return null;
	}

	@Override
	public void completeResumeSend() {
		this.queue.completeResume(ResumeTokens.RESUME_TOKEN);
	}

	@Override
	public void resumeSendClosed(ClosedState<?> closed) {
		// A close without a cause is reported as ClosedSendChannelException.
		Throwable cause = closed.cause != null ? closed.cause : new ClosedSendChannelException();
		queue.resume(new ManifestResult.Failure(cause));
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + '@' + DebugStrings.hexIdentity(this)
				+ '(' + element + ')';
	}
}
