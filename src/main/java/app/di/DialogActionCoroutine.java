/*
 * A suspend lambda run for a sheet-dialog action. It captures a HomePresenter, an ItemInfo and an
 * IconPackDescriptor, and when it is invoked with a dialog, a view and a continuation, it applies
 * the descriptor's icon to the item through the presenter. The body never suspends, so it returns
 * Unit on its first run.
 */
package app.di;

import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.ItemInfo;
import app.HomePresenter;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DialogActionCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final HomePresenter repository;
    public final ItemInfo callback;
    public final IconPackDescriptor handler;

    public DialogActionCoroutine(HomePresenter repository, ItemInfo callback, IconPackDescriptor handler, Continuation<Object> d) {
        super(3, d);
        this.repository = repository;
        this.callback = callback;
        this.handler = handler;
    }

    public SimpleSheetDialog dialog;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        SimpleSheetDialog f = (SimpleSheetDialog)o;
        View view = (View)o1;
        Continuation d = (Continuation)o2;

        // Each call builds a fresh instance bound to the given continuation and sets its dialog
        // before invokeSuspend reads it, so the captured values are reused across calls.
        DialogActionCoroutine k = new DialogActionCoroutine(repository, callback, handler, d);
        k.dialog = f;

        return k.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the resumed value is a failure result, before any work is done.
        ResultKt.throwOnFailure(o);

        dialog.model.getModel();
        IconPackDescriptor actionHandler = handler;

        repository.applyIcon(actionHandler, callback);

        return Unit.INSTANCE;
    }
}
