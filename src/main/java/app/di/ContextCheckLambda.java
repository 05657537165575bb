package app.di;

import com.google.android.gms.common.GoogleApiAvailability;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

/**
 * @noinspection All
 */
@SuppressWarnings("ALL")
public final class ContextCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ContextCheckLambda(Context context, Continuation<? super ContextCheckLambda> completion) {
        super(2, (Continuation) completion);
        // Stores the captured context once the superclass is set up (Java allows no statement
        // before the super call).
        this.context = context;
    }

    /** The lambda as BillingManager hands it to withContext, before any run (no completion yet). */
    public ContextCheckLambda(Context context) {
        this(context, null);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start of the coroutine gets a fresh instance carrying the same context, since a
        // suspend lambda object holds per-run state.
        return (Continuation<Unit>) (Continuation) new ContextCheckLambda(this.context, (Continuation<? super ContextCheckLambda>) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextCheckLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure; otherwise the permission check runs with
        // no suspension point.
        ResultKt.throwOnFailure(obj);
        // A status of 0 means the check succeeded
        return Boolean.valueOf(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0);
    }
}
