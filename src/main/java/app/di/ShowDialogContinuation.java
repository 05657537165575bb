/*
 * Holds the suspended state of DialogManagerImpl.observeAndShow: label, result and preferences
 * carry values between resumptions.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dralalio.launcher.dialog.DialogManagerImpl;

public final class ShowDialogContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public DialogHostContext preferences;
    public final DialogManagerImpl dialogManager;

    public ShowDialogContinuation(DialogManagerImpl dialogManagerImpl, Continuation<? super ShowDialogContinuation> continuation) {
        super((Continuation) continuation);
        this.dialogManager = dialogManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DialogManagerImpl.observeAndShow(this.dialogManager, null, null, this);
    }
}
