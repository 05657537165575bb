/*
 * Opens a fixed help article from a sheet dialog. invoke builds a fresh instance that holds the
 * dialog, ignores the view, and runs its body at once.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SecretCommandsCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public SimpleSheetDialog dialog;

    public SecretCommandsCoroutine(Continuation<? super SecretCommandsCoroutine> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        SimpleSheetDialog d = (SimpleSheetDialog) object;
        View view = (View) object2;
        Continuation completion = (Continuation) object3;
        SecretCommandsCoroutine coroutine = new SecretCommandsCoroutine(completion);
        coroutine.dialog = d;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failed incoming result; otherwise it opens the article through Opener using
        // the dialog's activity and then returns Unit.
        ResultKt.throwOnFailure(object);

        Opener.open(this.dialog.activity, "https://help.homescreen.example/article/74-secret-commands");

        return Unit.INSTANCE;
    }
}
