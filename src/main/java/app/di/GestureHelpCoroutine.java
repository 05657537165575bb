/*
 * A three-argument suspend lambda for a sheet dialog's button: given the dialog, a view and a
 * continuation, it opens a help article in the dialog's context and finishes at once with Unit. It
 * never suspends. invoke builds a fresh instance for each call, stores the dialog in it, and then
 * runs its body straight away.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import android.view.View;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class GestureHelpCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public SimpleSheetDialog dialog;

    /**
     * The arity of 3 matches the dialog, view and continuation that invoke receives.
     */
    public GestureHelpCoroutine(Continuation<? super GestureHelpCoroutine> continuation) {
        super(3, (Continuation) continuation);
    }

    // The dialog button's action as its builder hands it over (invoke makes one per call)
    public GestureHelpCoroutine() {
        this(null);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) obj;
        View view = (View) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each call's dialog in its own field.
        GestureHelpCoroutine gestureHelpCoroutine = new GestureHelpCoroutine(continuation);
        gestureHelpCoroutine.dialog = simpleSheetDialog;
        return gestureHelpCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value handed in holds a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        Opener.openUrl(this.dialog.context, "https://help.app.example/article/7-gesture-navigation");
        return Unit.INSTANCE;
    }
}
