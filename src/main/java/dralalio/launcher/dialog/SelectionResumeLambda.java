package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.Continuation;

import app.di.fNmWQ4a17LCkX5Lk4sA;
import app.di.rKe7iyg3VgSNy;
import app.di.ur0t8CsTpGMYy;

import java.util.Collection;

public final class SelectionResumeLambda extends Lambda implements Function2 {
    public final fNmWQ4a17LCkX5Lk4sA<Collection<Object>> $continuation;

    public SelectionResumeLambda(fNmWQ4a17LCkX5Lk4sA<? super Collection<Object>> cancellableContinuation) {
        super(2);
        this.$continuation = (fNmWQ4a17LCkX5Lk4sA<Collection<Object>>) (fNmWQ4a17LCkX5Lk4sA) cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Collection collection = (Collection) obj2;
        fNmWQ4a17LCkX5Lk4sA<Collection<Object>> cancellableContinuation = $continuation;
        // A continuation that is already finished must not be resumed again; a second result is
        // reported only if the first ending was not a cancellation.
        if (cancellableContinuation.hnDDqt78NCYnz7qiYd()) {
            if (!cancellableContinuation.isCancelled()) {
                rKe7iyg3VgSNy.pNsrhlgC0OpcKiW(new IllegalStateException("Continuation was resumed twice (selection=" + collection + ")"));
            }
        } else {
            // The selection becomes the continuation's result.
            cancellableContinuation.XQI6SnOq46epcKniifEuTjc(collection);
        }
        return ur0t8CsTpGMYy.gUNO9DS7SDgtntNwpt47uaEK;
    }
}
