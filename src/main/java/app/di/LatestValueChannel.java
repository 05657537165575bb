/*
 * Keeps at most one pending element in a lock-guarded slot, with the uninitialized sentinel
 * marking it empty. offer passes the element straight to a waiting party when the slot is empty,
 * and otherwise overwrites the slot. Any value that gets overwritten is reported to
 * onUndeliveredElement. pollValue and trySelectSend take the value out and empty the slot, and
 * close discards whatever is still stored. Every read or write of value happens while holding
 * lock.
 */
package app.di;

import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.Unit;

/** Channel that keeps only the most recently offered element; older ones are replaced. */
public final class LatestValueChannel<E> extends AbstractChannel<E> {
    /**
     * Guards value and the closed-state and waiting-party checks, so that offer, poll, select and
     * close each see and change the slot in one consistent step.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Emptiness is decided by identity comparison with the uninitialized sentinel, never by
     * equals.
     */
    public Object value = CoroutineRoomHelper.uninitialized;

    public LatestValueChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final Object offer(E element) {
        Sender<E> sender;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // When the channel is closed, the Closed token is returned to the caller instead of
            // being thrown, and nothing is stored.
            Closed closedForSend = getClosedForSend();
            if (closedForSend != null) {
                return closedForSend;
            }
            Object obj = this.value;
            Object obj2 = CoroutineRoomHelper.uninitialized;
            sender = null;
            // nextSender is consulted only while the slot is empty; when a value is already
            // stored, the new element just replaces it.
            if (obj == obj2) {
                // With no stored value, hand the element straight to a waiting party if there is one
                do {
                    sender = nextSender();
                    if (sender == null) {
                        break;
                    }
                    if (sender instanceof Closed) {
                        return sender;
                    }
                } while (sender.tryResumeSend(element) == null);
                Unit unit = Unit.instance;
            }
            // This branch runs when there was no hand-off. For example, with A stored, offer(B)
            // passes A to the callback, stores B and returns resumed.
            if (sender == null) {
                Function1<E, Unit> function1;
                Object obj3 = this.value;
                UndeliveredElementException undeliveredElementException = null;
                // Any failure from the callback is captured rather than thrown at once, so the new
                // element is always stored before the exception propagates.
                if (obj3 != obj2 && (function1 = this.onUndeliveredElement) != null) {
                    undeliveredElementException = Checks.callOnUndeliveredElement(function1, obj3, null);
                }
                this.value = element;
                if (undeliveredElementException != null) {
                    throw undeliveredElementException;
                }
                return CoroutineRoomHelper.resumed;
            }
        } finally {
            reentrantLock.unlock();
        }
        // The hand-off completes after the lock is released, so the resumed party's work never
        // runs while holding the lock.
        sender.completeResumeSend(element);
        return sender.getResumeToken();
    }

    @Override
    public final boolean isBufferFull() {
        return false;
    }

    @Override
    public final boolean isBufferEmpty() {
        return false;
    }

    @Override
    public final boolean isFullLatest() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return this.value == CoroutineRoomHelper.uninitialized;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final Object pollValue() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Object obj = this.value;
            Object obj2 = CoroutineRoomHelper.uninitialized;
            // With an empty slot, the closed token is returned if the channel is closed; otherwise
            // nullValue signals that nothing is available.
            if (obj == obj2) {
                Closed closedForSend = getClosedForSend();
                return closedForSend != null ? closedForSend : CoroutineRoomHelper.nullValue;
            }
            // Taking the value empties the slot, so each stored element is delivered at most once.
            this.value = obj2;
            Unit unit = Unit.instance;
            return obj;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final boolean removeReceive(ReceiveRequest<? super E> receiveRequest) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Holding the lock keeps the removal from interleaving with offer's scan of waiting
            // parties.
            return super.removeReceive(receiveRequest);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final Object trySelectSend(SelectInstance<?> selectInstance) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Object obj = this.value;
            Object obj2 = CoroutineRoomHelper.uninitialized;
            if (obj == obj2) {
                Closed closedForSend = getClosedForSend();
                return closedForSend != null ? closedForSend : CoroutineRoomHelper.nullValue;
            }
            // When the select has already committed to another clause, the value stays in place
            // and failed is returned.
            if (!selectInstance.trySelect()) {
                return SelectResult.failed;
            }
            Object obj3 = this.value;
            this.value = obj2;
            Unit unit = Unit.instance;
            return obj3;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final String describeBuffer() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return "(value=" + this.value + ')';
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void close(boolean z) {
        Function1<E, Unit> function1;
        UndeliveredElementException undeliveredElementException;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Closing drops the stored value, reports it to the callback and then empties the
            // slot.
            Object obj = CoroutineRoomHelper.uninitialized;
            Object obj2 = this.value;
            undeliveredElementException = null;
            if (obj2 != obj && (function1 = this.onUndeliveredElement) != null) {
                undeliveredElementException = Checks.callOnUndeliveredElement(function1, obj2, null);
            }
            this.value = obj;
            Unit unit = Unit.instance;
        } finally {
            reentrantLock.unlock();
        }
        // The base close runs outside the lock, and the callback's exception is rethrown only
        // afterwards, so the channel still ends up closed even when the callback fails.
        super.close(z);
        if (undeliveredElementException != null) {
            throw undeliveredElementException;
        }
    }
}
