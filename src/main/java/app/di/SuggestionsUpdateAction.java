/*
 * Coroutine body that, when run, calls FavoritesManager.addFolderItems on the manager it captured
 * and then finishes with Unit. invoke builds a fresh instance through create, bound to the given
 * continuation, and runs it at once. invokeSuspend first passes the incoming result to
 * ResultChecks.check and then makes the call without suspending.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuggestionsUpdateAction extends SuspendLambda implements Function2 {
    public final FavoritesManager scope;

    public SuggestionsUpdateAction(FavoritesManager favoritesManager, Continuation<? super SuggestionsUpdateAction> continuation) {
        super(2, (Continuation) continuation);
        this.scope = favoritesManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SuggestionsUpdateAction(this.scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.check(obj);
        FavoritesManager.addFolderItems(this.scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuggestionsUpdateAction suggestionsUpdateAction = (SuggestionsUpdateAction) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        return suggestionsUpdateAction.invokeSuspend(Unit.INSTANCE);
    }
}
