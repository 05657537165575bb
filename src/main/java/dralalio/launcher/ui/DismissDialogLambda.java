/*
 * Defines a suspend lambda of three arguments that shows a dialog. invoke casts its arguments and
 * builds a fresh instance tied to the given continuation. It stores the dialog on that instance
 * and runs invokeSuspend straight away, which shows the dialog and returns Unit.
 */
package dralalio.launcher.ui;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import common.NullChecks;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class DismissDialogLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend runs; invokeSuspend dereferences it, so it must be
     * non-null by then.
     */
    public SimpleSheetDialog dialog;

    public DismissDialogLambda(Continuation<? super DismissDialogLambda> continuation) {
        // The 3 is the arity handed to SuspendLambda, matching Function3.
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) p1;
        View view = (View) p2;
        Continuation continuation = (Continuation) p3;
        // A new instance per call keeps each call's dialog separate from this instance's field.
        DismissDialogLambda dismissDialogLambda = new DismissDialogLambda(continuation);
        dismissDialogLambda.dialog = simpleSheetDialog;
        return dismissDialogLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NullChecks.checkNotNull(obj);
        this.dialog.show();
        return Unit.INSTANCE;
    }
}
