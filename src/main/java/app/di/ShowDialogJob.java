package app.di;

import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The rename sheet's confirm job that TextInputAction launches in the renamer's scope: showDialogJob
 * (ShowDialogJob.kt) with the typed text, the stored name and the sheet, as kotlinc builds a
 * launched block (one suspension: the rename).
 */
final class ShowDialogJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ItemRenamer renamer;
    private final String text;
    private final String name;
    private final SimpleSheetDialog dialog;
    private int label;

    @SuppressWarnings("unchecked")
    ShowDialogJob(ItemRenamer renamer, String text, String name, SimpleSheetDialog dialog, Continuation<? super ShowDialogJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.renamer = renamer;
        this.text = text;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowDialogJob(renamer, text, name, dialog, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ShowDialogJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (ShowDialogJobKt.showDialogJob(renamer, text, name, dialog, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
