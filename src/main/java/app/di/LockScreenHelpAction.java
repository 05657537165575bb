/*
 * Three-argument suspend callback that takes a sheet dialog, a view and a continuation, and opens
 * a fixed lock-screen help article through Opener using the dialog's context; the view is ignored
 * and the body never suspends.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import android.view.View;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class LockScreenHelpAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public SimpleSheetDialog dialog;

    public LockScreenHelpAction(Continuation<? super LockScreenHelpAction> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SimpleSheetDialog sheetDialog = (SimpleSheetDialog) obj;
        View view = (View) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each call builds a fresh instance bound to the caller's continuation, so the dialog is
        // stored on that copy and this instance stays unchanged.
        LockScreenHelpAction lockScreenHelpAction = new LockScreenHelpAction(continuation);
        lockScreenHelpAction.dialog = sheetDialog;
        return lockScreenHelpAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result, before the article is opened.
        ResultKt.throwOnFailure(obj);
        Opener.openUrl(this.dialog.context, "https://help.app.example/article/73-lock-screen-on-older-android-versions");
        return Unit.INSTANCE;
    }
}
