/*
 * Callback taking a dialog and a chosen `DialogTarget` that resumes a waiting coroutine with that
 * target. The dialog argument is ignored.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.Continuation;

import app.di.DatabaseLog;
import app.di.DialogTarget;

import kotlinx.coroutines.CancellableContinuation;

public final class ResumeContinuation extends Lambda implements Function2 {
    public final CancellableContinuation<DialogTarget> $continuation;

    public ResumeContinuation(CancellableContinuation<? super DialogTarget> continuation) {
        super(2);
        this.$continuation = (CancellableContinuation<DialogTarget>) continuation;
    }

    @Override
    public final Object invoke(Object $noName_0, Object it) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) $noName_0;
        DialogTarget target = (DialogTarget) it;
        CancellableContinuation<DialogTarget> cont = this.$continuation;
        // A cancelled continuation also counts as completed. A late result after cancellation is
        // dropped silently, while a second result after a real resume is dropped and logged as an
        // error.
        if (cont.isCompleted()) {
            if (!cont.isCancelled()) {
                DatabaseLog.logError(new IllegalStateException("Continuation was resumed twice (result=" + target + ")"));
            }
        } else {
            // Resumes the suspended caller with the target as its result.
            cont.resumeWith(target);
        }
        return Unit.INSTANCE;
    }
}
