package dralalio.launcher.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.di.CancellableContinuation;
import app.di.CancellableContinuation2;
import app.di.CoroutineBuilders;
import app.Function1;
import app.LambdaBase;
import app.di.ParcelWriter;
import app.di.PromptSettings;
import app.di.ResultCallback4;
import app.StateOwner;
import app.di.SuspendState;
import app.Unit;

import java.util.ArrayList;

/**
 * Lifecycle observer that fans ON_START and ON_STOP out to registered PromptSettings observers.
 */
public final class HomeActivityLifecycleCallbacks implements LifecycleEventObserver {
    /**
     * Hash code of the owner that last started; ON_STOP from any other owner is ignored.
     */
    public int lastHashCode;
    public final ArrayList observers;

    public HomeActivityLifecycleCallbacks() {
        this.observers = new ArrayList();
    }

    public final void addObserver(PromptSettings observer) {
        // Keeps each observer at most once in the list.
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
    }

    // Suspends until the next onStart callback.
    public final Object awaitStop(ResultCallback4<? super Unit> completion) {
        Object result;
        // Mode 1 with the intercepted completion lets the caller resume on its own dispatcher.
        CancellableContinuation2 intercepted = new CancellableContinuation2(1, CoroutineBuilders.intercepted(completion));
        intercepted.initCancellability();
        PromptSettings observer = new PromptSettings() {
            @Override
            public final void onStart() {
                // Removes itself before resuming so it fires only once.
                HomeActivityLifecycleCallbacks.this.observers.remove(this);
                ((CancellableContinuation) intercepted).resumeWith(Unit.INSTANCE);
            }

            @Override
            public final void onStop() {
            }
        };
        addObserver(observer);
        final class RemoveObserverOnCancel extends LambdaBase implements Function1 {
            RemoveObserverOnCancel() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                HomeActivityLifecycleCallbacks.this.observers.remove(observer);
                return Unit.INSTANCE;
            }
        }
        // On cancellation the observer is removed so it does not linger and resume a dead
        // continuation.
        intercepted.invokeOnCancellation(new RemoveObserverOnCancel());
        Object result2 = intercepted.getResult();
        // COROUTINE_SUSPENDED is passed up so the caller suspends; otherwise the result is Unit.
        if (result2 == SuspendState.COROUTINE_SUSPENDED) {
            result = result2;
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public final void onStateChanged(StateOwner owner, Lifecycle.Event event) {
        // Ordinal 1 is ON_START, 4 is ON_STOP.
        switch (event.ordinal()) {
            case 1:
                // Records this owner so a later ON_STOP can be matched against it.
                this.lastHashCode = owner.hashCode();
                ParcelWriter.addUnique(this.observers, HomeActivityLifecycleCallbacks$StartCallback.INSTANCE);
                return;
            case 4:
                // Stops from an owner other than the last started one are dropped, so an old
                // activity stopping after a new one started does not notify observers.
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
