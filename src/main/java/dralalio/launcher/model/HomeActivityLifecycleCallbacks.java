/*
 * Lifecycle observer that keeps a list of PromptSettings observers. awaitStop registers a one-shot
 * observer that resumes a coroutine from its onStart, and it removes that observer again on
 * cancellation. onStateChanged stores the owner's hash on start and acts on stop only when the
 * hash matches, so a stop from a different owner is ignored.
 */
package dralalio.launcher.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.di.ParcelWriter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.di.PromptSettings;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

import java.util.ArrayList;

public final class HomeActivityLifecycleCallbacks implements LifecycleEventObserver {
    /**
     * Hash of the owner at the latest start event; 0 until one arrives.
     */
    public int lastHashCode;
    public final ArrayList<PromptSettings> observers;

    public HomeActivityLifecycleCallbacks() {
        this.observers = new ArrayList<>();
    }

    /**
     * The contains check goes by equals, so the same observer is never stored twice.
     */
    public final void addObserver(PromptSettings observer) {
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
    }

    // Suspends until the next onStart callback.
    public final Object awaitStop(Continuation<? super Unit> completion) {
        Object result;
        // Wraps the caller's continuation, intercepted on its dispatcher, in a cancellable one;
        // initCancellability links it to the parent job before the observer is registered.
        CancellableContinuationImpl<Unit> intercepted = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        intercepted.initCancellability();
        PromptSettings observer = new PromptSettings() {
            @Override
            public final void onStart() {
                // Removing itself first makes the observer one-shot, so a later start cannot
                // resume the finished continuation again.
                HomeActivityLifecycleCallbacks.this.observers.remove(this);
                ((CancellableContinuation<Unit>) intercepted).resumeWith(Unit.INSTANCE);
            }

            @Override
            public final void onStop() {
            }
        };
        addObserver(observer);
        final class RemoveObserverOnCancel extends Lambda<Unit> implements Function1<Throwable, Unit> {
            RemoveObserverOnCancel() {
                super(1);
            }

            @Override
            public final Unit invoke(Throwable cause) {
                HomeActivityLifecycleCallbacks.this.observers.remove(observer);
                return Unit.INSTANCE;
            }
        }
        // Without this cleanup, a cancelled wait would leave its observer in the list.
        intercepted.invokeOnCancellation(new RemoveObserverOnCancel());
        // getResult returns COROUTINE_SUSPENDED while waiting; any other value means the wait
        // already completed, and Unit is returned directly.
        Object result2 = intercepted.getResult();
        if (result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = result2;
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Ordinal 1 is ON_START, 4 is ON_STOP.
        switch (event.ordinal()) {
            case 1:
                this.lastHashCode = owner.hashCode();
                ParcelWriter.addUnique(this.observers, HomeActivityLifecycleCallbacks$StartCallback.INSTANCE);
                return;
            case 4:
                if (owner.hashCode() == this.lastHashCode) {
                    ParcelWriter.addUnique(this.observers, HomeActivityLifecycleCallbacks$StopCallback.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
