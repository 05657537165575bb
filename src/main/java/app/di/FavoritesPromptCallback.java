package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The OK of "Are you sure?" when the favourites page is done with no app picked: the page finishes
 * as it does with a selection (FavoritesSetupPage.markFavoritesAdded), leaving the favourites empty.
 */
public final class FavoritesPromptCallback extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final FavoritesSetupPage page;

    public FavoritesPromptCallback(FavoritesSetupPage page) {
        this(page, null);
    }

    public FavoritesPromptCallback(FavoritesSetupPage page, Continuation<? super FavoritesPromptCallback> continuation) {
        super(3, (Continuation) continuation);
        this.page = page;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object continuation) {
        return new FavoritesPromptCallback(this.page, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        page.markFavoritesAdded();
        return Unit.INSTANCE;
    }
}
