/*
 * Sheet action that copies a fixed string to the system clipboard and shows a short confirmation
 * toast. Each invoke builds a fresh instance bound to the given sheet and continuation, then runs
 * the body straight away. As a result, the text is the only state shared between calls.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class CopyTextAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public SimpleSheetDialog dialog;

    public final String text;

    public CopyTextAction(String text, Continuation<? super CopyTextAction> $completion) {
        super(3, (Continuation) $completion);
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        SimpleSheetDialog sheet = (SimpleSheetDialog) p1;
        View view = (View) p2;
        Continuation completion = (Continuation) p3;
        // A new instance per call, so the sheet is stored on the copy and this object keeps only
        // the text.
        CopyTextAction action = new CopyTextAction(this.text, completion);
        action.dialog = sheet;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failed result before any clipboard work.
        ResultKt.throwOnFailure($result);
        BaseDialog dialog = this.dialog;

        // Copy the text to the clipboard
        AppRestarter appRestarter = AppRestarter.instance;
        // The sheet's context serves both to look up the clipboard service and to show the toast.
        Context obj = dialog.context;
        appRestarter.getClass();
        ClipboardManager clipboard
                = (ClipboardManager) obj.getSystemService("clipboard");

        String str = this.text;
        // The text is used as both the clip label and its content; copying "abc" gives a clip
        // labelled "abc" holding "abc".
        clipboard.setPrimaryClip(ClipData.newPlainText(str, str));

        Toast.makeText(obj,
                R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT).show();

        return Unit.INSTANCE;
    }

}
