/*
 * Bridges Android animations to suspending calls and configures spring physics on BannerCallback
 * animations. Both await functions follow one pattern: build a cancellable continuation, register
 * a callback that resumes it with Unit, then return either the suspension marker or Unit.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.ViewPropertyAnimator;

public final class ViewAnimatorKt {

    public static final Object awaitEnd(final ViewPropertyAnimator awaitEnd, Continuation<? super Unit> continuation) {

        CancellableContinuation2 cancellable = new CancellableContinuation2(1, CoroutineBuilders.resolveCause(continuation));
        cancellable.initCancellability();

        // The end action resumes the continuation, so the caller wakes only after the view
        // animation finishes.
        awaitEnd.withEndAction(new Runnable() {
            public final void run() {
                Unit unit = Unit.INSTANCE;
                ((CancellableContinuation) cancellable).onResult(unit);
            }
        });
        
        final Object result = cancellable.getResult();
        // Returning the suspension marker tells the caller to wait; any other result means the
        // continuation already resumed, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static void applySpring(BannerCallback animation, float f, float f2, int i) {
        // Bits in i mark defaulted arguments: bit 1 sets stiffness to 200 and bit 2 sets damping
        // ratio to 1.0, so i = 3 yields (200, 1.0).
        if ((i & 1) != 0) {
            f = 200.0f;
        }
        if ((i & 2) != 0) {
            f2 = 1.0f;
        }
        applySpring(animation, f, f2, (Float) null);
    }


    public static final void applySpring(BannerCallback animation, float stiffness, float dampingRatio, Float finalPosition) {
        SpringForce springForce = new SpringForce();
        
        springForce.setStiffness(stiffness);
        springForce.setDampingRatio(dampingRatio);
        // A null final position leaves the spring's own value in place.
        if (finalPosition != null) {
            float floatValue = finalPosition.floatValue();
            springForce.finalPosition = floatValue;
        }
        // Replaces any spring previously set on the animation.
        animation.spring = springForce;
    }

    public static final Object awaitIdle(final BannerCallback bannerCallback, Continuation<? super Unit> continuation) {
        // An animation that is not running needs no wait, so this returns at once without
        // suspending.
        if (!bannerCallback.running) {
            return Unit.INSTANCE;
        }

        CancellableContinuation2 cancellable = new CancellableContinuation2(1, CoroutineBuilders.resolveCause(continuation));
        cancellable.initCancellability();

        final Axis.AxisListener listener = new Axis.AxisListener() {
            @Override
            public final void onEnd(final Axis axis, final boolean b) {
                // The listener removes itself before resuming, so a later run of the same
                // animation does not try to resume this finished continuation.
                bannerCallback.removeListener(this);

                final Unit instance = Unit.INSTANCE;
                ((CancellableContinuation) cancellable).onResult(instance);
            }
        };
        bannerCallback.addListener(listener);

        // on cancellation: detach the listener and stop the animation
        final class CancelHandler extends Lambda implements Function1 {
            public CancelHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Throwable it = (Throwable) o;

                BannerCallback animation = bannerCallback;
                animation.removeListener(listener);
                animation.cancel();

                return Unit.INSTANCE;
            }
        }
        cancellable.invokeOnCancellation(new CancelHandler());

        final Object result = cancellable.getResult();

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
