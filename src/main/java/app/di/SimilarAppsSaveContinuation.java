/*
 * Coroutine body that applies a new list of purchases to a PurchaseManager. It recomputes the
 * manager's entitlements from the list, then notifies every registered listener with the same
 * collection. create builds a fresh instance that carries the same manager and list for each run,
 * and invoke runs that instance at once with Unit.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class SimilarAppsSaveContinuation extends SuspendLambda
    implements PairInt {
    public final List<PurchaseInfo> entities;
    public final PurchaseManager database;

    public SimilarAppsSaveContinuation(PurchaseManager database, List<PurchaseInfo> entities,
            ResultCallback4<? super SimilarAppsSaveContinuation> completion) {
        super(2, (ResultCallback4) completion);
        this.database = database;
        this.entities = entities;
    }

    @Override
    public final ResultCallback4<Unit> create(Object value, ResultCallback4<?> completion) {
        SimilarAppsSaveContinuation continuation = new SimilarAppsSaveContinuation(database, entities, (ResultCallback4) completion);
        return (ResultCallback4<Unit>) (ResultCallback4) continuation;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((SimilarAppsSaveContinuation) (Object) create(value, (ResultCallback4) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Hands the resumed result to ResultUtils.throwOnFailure before the manager is touched.
        ResultUtils.throwOnFailure(result);
        Collection<PurchaseInfo> entities = (Collection) this.entities;
        PurchaseManager pm = database;

        // Entitlements are replaced before any listener runs, so a listener that reads them sees
        // the new summary.
        pm.entitlements = PurchaseManager.summarizePurchases(entities);

        // Iterates the live listener list, so listeners must not add or remove listeners from
        // inside onPurchasesChanged.
        for (Clock3.Listener listener : (ArrayList<Clock3.Listener>) (ArrayList) pm.listeners) {
            listener.onPurchasesChanged(entities);
        }

        return Unit.INSTANCE;
    }
}
